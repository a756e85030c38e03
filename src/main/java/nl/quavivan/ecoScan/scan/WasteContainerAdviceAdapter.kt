/*
 * Turns a list of advice entries into rows of two kinds: entries whose type code matches
 * ScanResultView.ADVICES get the waste-container row, and all others get the advice-text row.
 * setItems swaps the list and redraws all rows. onBindViewHolder fills a row only when the entry's
 * value and the row's binding kind agree, and content rows pass taps to the presenter.
 */
package nl.quavivan.ecoScan.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent
import nl.quavivan.ecoScan.domain.scans.models.ScanResultView
import unnamed.BindingViewHolder
import unnamed.ListItemProductAdviceContentBinding
import unnamed.ListItemProductAdvicesBinding
import unnamed.ProductAdviceInfo
import unnamed.ProductInfoValue
import unnamed.WasteContainerInfoValue

/**
 * The advice rows: the waste containers for the products, then one row per advice text, which
 * opens through the presenter when tapped.
 */
class WasteContainerAdviceAdapter(
    context: Context,
    private val presenter: WasteContainerAdvicePresenter
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var items: List<ProductAdviceInfo<ProductInfoValue>?> = emptyList()

    fun setItems(items: List<ProductAdviceInfo<ProductInfoValue>?>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * A null entry or a missing type gives 0, which is handled like any code other than the one of
     * ADVICES.
     */
    override fun getItemViewType(position: Int): Int = items[position]?.infoType?.code ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding = if (viewType == ScanResultView.ADVICES.code) {
            ListItemProductAdvicesBinding.inflate(inflater, parent, false)
        } else {
            ListItemProductAdviceContentBinding.inflate(inflater, parent, false)
        }
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        // A null entry or a value of another type matches no branch, and the row is not touched.
        when (val value = items[position]?.value) {
            is WasteContainerInfoValue -> if (binding is ListItemProductAdvicesBinding) {
                // Each container name goes on its own line; containers named A and B show as A
                // above B.
                binding.textWasteContainers.text = value.wasteContainers.joinToString("\n") { it.localizedName }
            }
            is ProductAdviceContent -> if (binding is ListItemProductAdviceContentBinding) {
                binding.textAdviceContent.text = "${value.title}\n${value.description}"
                // Set anew on every bind, so a reused row opens the content it now shows.
                binding.root.setOnClickListener { presenter.onContentClicked(value) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
