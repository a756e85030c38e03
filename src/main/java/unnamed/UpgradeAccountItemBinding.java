/*
 * Data-binding class for the upgrade-account list item. inflate and bind tie it to that one
 * layout, and its fields expose the layout's button and statistics container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nl.quavivan.ecoScan.R;

/**
 * Binding of list_item_home_upgrade_account; StatisticsLayoutBinding maps its views.
 */
public abstract class UpgradeAccountItemBinding extends ViewDataBinding {
    public final Button buttonCallToAction;
    public final LinearLayout layoutStatistics;

    protected UpgradeAccountItemBinding(Object bindingComponent, View root, int localFieldCount, Button buttonCallToAction, LinearLayout layoutStatistics) {
        super(bindingComponent, root, localFieldCount);
        this.buttonCallToAction = buttonCallToAction;
        this.layoutStatistics = layoutStatistics;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is not added to
     * it, which a RecyclerView needs.
     */
    public static UpgradeAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_home_upgrade_account, root, attachToRoot, null);
    }

    public static UpgradeAccountItemBinding bind(View view) {
        // Checks the view against this layout and casts the binding to this type.
        return (UpgradeAccountItemBinding) bind(null, view, R.layout.list_item_home_upgrade_account);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every setVariable call returns false, meaning the
        // variable was not handled.
        return false;
    }
}
