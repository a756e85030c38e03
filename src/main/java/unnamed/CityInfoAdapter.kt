/*
 * Shows a list of InfoItem values in a RecyclerView, one data-bound row per entry. Rows are
 * inflated in onCreateViewHolder and filled by position in onBindViewHolder. setItems replaces the
 * whole list and redraws every row, so it must supply a non-null list before the view asks for the
 * count.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

public class CityInfoAdapter public constructor(context: Context) : RecyclerView.Adapter<BindingViewHolder<InfoItemBinding>>() {
    private val inflater: LayoutInflater

    private var items: List<InfoItem>? = null

    init {
        this.inflater = LayoutInflater.from(context);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<InfoItemBinding> {
        // Passing false for attach leaves adding the row to the parent to RecyclerView.
        val binding = InfoItemBinding.inflate(inflater, parent, false);
        return BindingViewHolder<InfoItemBinding>(binding.getRoot(), binding);
    }

    override fun onBindViewHolder(holder: BindingViewHolder<InfoItemBinding>, position: Int) {
        val item = items!!.get(position);
        holder.binding.setItem(item);
    }

    override fun getItemCount(): Int {
        return items!!.size;
    }

    public fun setItems(items: List<InfoItem>?) {
        this.items = items;
        notifyDataSetChanged();
    }
}
