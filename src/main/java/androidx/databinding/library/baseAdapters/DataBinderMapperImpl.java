/*
 * Answers each lookup a data-binding mapper gets with nothing, so a merged mapper that consults it
 * finds no binding, layout or name here.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of a module without binding layouts, as the data-binding compiler generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Zero means no layout id for the tag; any tag, including null, gets it.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
