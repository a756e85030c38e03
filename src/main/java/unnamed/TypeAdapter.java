/*
 * Base for converters that write a T to an AdapterOutput and read one back from an AdapterInput;
 * either step may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter<T> {

    //region Abstract methods
    public abstract void write(AdapterOutput writer, T value) throws IOException;

    public abstract T read(AdapterInput reader) throws IOException;
    //endregion

    //region Methods
    public final TypeAdapter<T> nullSafe() {
        // Each call wraps this adapter in a new NullSafeTypeAdapter.
        return new NullSafeTypeAdapter(this);
    }
    //endregion
}
