package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data-binding compiler generates it: the app's
 * mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nl.quavivan.ecoScan.DataBinderMapperImpl());
    }
}
