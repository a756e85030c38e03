/*
 * Collects the scan screen's views (the camera preview, image cropper, retake button, cancel and
 * submit buttons and an ad view) into typed fields found once by mapBindings. Nothing in the
 * layout is bound to data: the binding only tracks a single dirty flag that construction and
 * invalidateAll set and executeBindings clears.
 */
package nl.quavivan.ecoScan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import nl.dalsatra.android.ecoscan.core.ui.camera.CameraView;
import nl.quavivan.ecoScan.R;

public class FragmentScanBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 in the bindings array; the count 7 below adds slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.crop_image_view, 2);
        sViewsWithIds.put(R.id.preview_retake_action, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }

    public final CameraView cameraView;
    public final CropImageView cropImageView;
    public final FloatingActionButton previewRetakeAction;
    public final Button cancel;
    public final Button submit;
    public final AdView adView;
    private long mDirtyFlags;

    public FragmentScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts rely on the layout declaring views of exactly these classes or their
        // subclasses under the ids above; otherwise construction throws ClassCastException.
        this.cameraView = (CameraView) bindings[1];
        this.cropImageView = (CropImageView) bindings[2];
        this.previewRetakeAction = (FloatingActionButton) bindings[3];
        this.cancel = (Button) bindings[4];
        this.submit = (Button) bindings[5];
        this.adView = (AdView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_scan with no binding component and returns the binding
        // the runtime builds for it, typed to this class by the generic return.
        return inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, null);
    }

    public static FragmentScanBinding bind(View view) {
        return (FragmentScanBinding) bind(null, view, R.layout.fragment_scan);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor registered zero observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected with false.
        return false;
    }
}
