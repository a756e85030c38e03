/*
 * Shows recognition results as summary rows. setResults replaces and redraws the whole list, while
 * setAdvice only stores the id that a tapped row uses.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.quavivan.ecoScan.recognition.activity.DetailsActivity

/**
 * The recognition's results; a tapped result opens its waste category's details for this advice.
 */
class ResultsAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<BindingViewHolder<ListItemSummaryBinding>>() {
    private var results: List<RecognitionResult> = emptyList()
    /**
     * Read when a row is tapped, not when it is bound, so a later setAdvice also applies to rows
     * already shown.
     */
    private var adviceId: String = ""

    fun setResults(results: List<RecognitionResult>) {
        this.results = results
        // The whole list is redrawn, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    fun setAdvice(adviceId: String) {
        this.adviceId = adviceId
    }

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemSummaryBinding> {
        val binding = ListItemSummaryBinding.inflate(LayoutInflater.from(activity), parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ListItemSummaryBinding>, position: Int) {
        val result = results[position]
        holder.binding.textTitle.text = result.title
        // A null category shows as blank text.
        holder.binding.textDescription.text = result.category.orEmpty()
        holder.binding.root.setOnClickListener {
            // The category is built on each tap from the result's title and images, with each
            // summary mapped to an InfoItem of its title and description.
            val category = WasteCategory(result.title, result.images, result.summaries.map { InfoItem(it.title, it.description) })
            activity.startActivity(DetailsActivity.createIntent(activity, adviceId, category))
        }
    }
}
