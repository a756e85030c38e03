/*
 * Shows each product's display name in a list row and passes a tap on a row to the presenter along
 * with that product. setItems swaps in a whole new list and redraws the rows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo

/**
 * The products of a scan or a search; a tap picks the product.
 */
class ProductAdapter(
    context: Context,
    private val presenter: ScanResultPresenter
) : RecyclerView.Adapter<BindingViewHolder<ListItemProductBinding>>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<ProductInfo> = emptyList()

    fun setItems(items: List<ProductInfo>) {
        this.items = items
        // A full redraw with no diffing: every visible row is bound again on each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemProductBinding> {
        val binding = ListItemProductBinding.inflate(inflater, parent, false)
        // The holder keeps the binding, so each bind sets the name without looking up views again.
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ListItemProductBinding>, position: Int) {
        val product = items[position]
        holder.binding.textProductName.text = product.displayName
        // Each bind sets a new listener for the product at that position, so a recycled row
        // reports the product it now shows.
        holder.binding.root.setOnClickListener { presenter.onProductClick(product) }
    }

    override fun getItemCount(): Int = items.size
}
