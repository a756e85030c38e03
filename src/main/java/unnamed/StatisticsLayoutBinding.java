/*
 * Data binding for a layout whose root is a card holding a linear layout and a call-to-action
 * button. It has no bound variables, so executeBindings only clears the dirty flags and field
 * changes never request a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import nl.quavivan.ecoScan.R;

public class StatisticsLayoutBinding extends UpgradeAccountItemBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long dirtyFlags = -1L;
   private final MaterialCardView statisticsCard;

   static {
      // Maps view ids to slots in the three-element bound-views array. Slot 0 is the root card.
      viewIds.put(R.id.layout_statistics, 1);
      viewIds.put(R.id.button_call_to_action, 2);
   }

   public StatisticsLayoutBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 3, includedLayouts, viewIds));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
         // to zero.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private StatisticsLayoutBinding(DataBindingComponent component, View view, Object[] boundViews) {
      // Slot 2 is cast to Button and slot 1 to LinearLayout, matching the static id mapping. A
      // layout change that moves these ids breaks the casts.
      super(component, view, 0, (Button)boundViews[2], (LinearLayout)boundViews[1]);
      this.statisticsCard = (MaterialCardView)boundViews[0];
      // Clears the root's tag before setRootTag tags the view for this binding.
      this.statisticsCard.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }
}
