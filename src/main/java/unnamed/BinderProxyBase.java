package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps one IBinder; asBinder() is final and returns it unchanged.
 */
public class BinderProxyBase implements IInterface {

    private final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /*
     * Wraps the given binder; the descriptor is accepted but not stored.
     */
    protected BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
    }
}
