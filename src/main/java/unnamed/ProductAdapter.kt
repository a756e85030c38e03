package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo

/**
 * Products to pick from; a tapped product goes to the presenter.
 */
class ProductAdapter(
    activity: FragmentActivity,
    private val presenter: ScanResultPresenter
) : RecyclerView.Adapter<BindingViewHolder<ListItemProductBinding>>() {
    private val layoutInflater = LayoutInflater.from(activity)
    private var products: List<ProductInfo> = emptyList()

    fun setItems(products: List<ProductInfo>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemProductBinding> {
        val binding = ListItemProductBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ListItemProductBinding>, position: Int) {
        val product = products[position]
        holder.binding.textTitle.text = product.displayName
        holder.binding.root.setOnClickListener { presenter.onProductClick(product) }
    }
}
