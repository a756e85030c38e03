/*
 * Binds the fragment_info layout and exposes seven of its views: an image, a title text, a
 * description text and four buttons. The static table maps each view id to a slot in the array
 * that mapBindings fills. The private constructor casts each slot to its field type, then tags the
 * root and requests a first rebind. The layout has no variables, so executeBindings only clears
 * the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

public class FragmentInfoBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because slot 0 is the root; for example, R.id.twitter_button goes to
     * slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.facebook_button, 4);
        sViewsWithIds.put(R.id.instagram_button, 5);
        sViewsWithIds.put(R.id.linkedin_button, 6);
        sViewsWithIds.put(R.id.twitter_button, 7);
    }

    public final ImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button facebookButton;
    public final Button instagramButton;
    public final Button linkedinButton;
    public final Button twitterButton;
    private long mDirtyFlags;

    public FragmentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout. A mismatch, such as a TextView under
        // facebook_button, throws ClassCastException here.
        this.image = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.facebookButton = (Button) bindings[4];
        this.instagramButton = (Button) bindings[5];
        this.linkedinButton = (Button) bindings[6];
        this.twitterButton = (Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last, once every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, null);
    }

    public static FragmentInfoBinding bind(View view) {
        return (FragmentInfoBinding) bind(null, view, R.layout.fragment_info);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
