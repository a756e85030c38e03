package nl.quavivan.ecoScan.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent
import unnamed.BindingViewHolder
import unnamed.ListItemAdviceInfoUnknownBinding
import unnamed.ListItemProductAdviceContentBinding
import unnamed.ListItemProductAdvicesBinding
import unnamed.ListItemWasteContainerBinding
import unnamed.ProductAdviceInfo
import unnamed.ProductInfoValue
import unnamed.WasteContainerInfoValue

/**
 * The advice rows: one row with every waste container to use, then one row per advice text.
 * A tapped advice text goes to the presenter.
 */
class WasteContainerAdviceAdapter(
    activity: FragmentActivity,
    private val presenter: WasteContainerAdvicePresenter
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {
    private val layoutInflater = LayoutInflater.from(activity)
    private var items: List<ProductAdviceInfo<ProductInfoValue>?> = emptyList()

    fun setItems(items: List<ProductAdviceInfo<ProductInfoValue>?>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]?.value) {
        is WasteContainerInfoValue -> 1
        is ProductAdviceContent -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding = when (viewType) {
            1 -> ListItemProductAdvicesBinding.inflate(layoutInflater, parent, false)
            2 -> ListItemProductAdviceContentBinding.inflate(layoutInflater, parent, false)
            else -> ListItemAdviceInfoUnknownBinding.inflate(layoutInflater, parent, false)
        }
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        val value = items[position]?.value
        if (binding is ListItemProductAdvicesBinding && value is WasteContainerInfoValue) {
            // Rows are recycled, so the containers of an earlier bind are removed first.
            binding.layoutWasteContainers.removeAllViews()
            value.wasteContainers.forEach { container ->
                val item = ListItemWasteContainerBinding.inflate(layoutInflater, binding.layoutWasteContainers, true)
                item.textTitle.text = container.localizedName
                item.textDescription.text = listOfNotNull(container.caption, container.subTitle).joinToString("\n")
            }
        } else if (binding is ListItemProductAdviceContentBinding && value is ProductAdviceContent) {
            binding.textTitle.text = value.title
            binding.textDescription.text = value.description
            binding.root.setOnClickListener { presenter.onContentClicked(value) }
        }
    }
}
