/*
 * Renders the home screen's list of category cards in a RecyclerView, using a different
 * data-binding layout for each kind of card. Each category's scanStatisticsType code serves as the
 * view type. onCreateViewHolder inflates the binding that matches that code, and onBindViewHolder
 * checks the binding's class before filling it in. The whole list is held in one field that
 * updateCategories replaces, which forces a full rebind. Button and card clicks go only to the
 * presenter. Statistic rows are inflated at bind time, and Glide loads their images.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.quavivan.ecoScan.domain.scans.models.ShortcutAction

class ScanStatisticsAdapter(
        private val activity: FragmentActivity,
        private val presenter: ScanStatisticsPresenter
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    /**
     * Created once from the activity and reused for every binding inflated below.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Starts empty, so getItemCount returns 0 until updateCategories is first called.
     */
    private var categories: List<ScanStatisticsCategoryInfo> = emptyList()

    /**
     * Swaps in the new list by reference and asks RecyclerView to rebind every row, with no
     * per-item change events.
     */
    fun updateCategories(value: List<ScanStatisticsCategoryInfo>) {
        categories = value

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum's code. onCreateViewHolder receives this same value, so the
        // codes matched there must agree with these.
        return categories[position].scanStatisticsType.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {

        // Any code not listed below falls through to the unknown-item layout. Its enum value then
        // reaches the logging branch in onBindViewHolder.
        val binding: ViewDataBinding = when (viewType) {
            ShortcutAction.ADD_CITY_TO_USER.code -> {
                // attachToParent is false because RecyclerView attaches the item view itself.
                ListItemHomeAddCityToUserBinding.inflate(layoutInflater, parent, false)
            }
            ShortcutAction.GO_TO_SCAN.code -> {
                ListItemHomeGoToScanBinding.inflate(layoutInflater, parent, false)

            }
            ShortcutAction.SCAN_STATISTICS.code -> {
                ListItemHomeScanStatisticsBinding.inflate(layoutInflater, parent, false)
            }
            ShortcutAction.UPGRADE_ACCOUNT.code -> {
                UpgradeAccountItemBinding.inflate(layoutInflater, parent, false)
            }
            ShortcutAction.USER_STATISTICS.code -> {
                ListItemHomeUserStatisticsBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                ListItemHomeStatisticsUnknownBinding.inflate(layoutInflater, parent, false)
            }
        }

        // The holder keeps the binding so onBindViewHolder can check its class and use it.
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {

        val item = categories[position]

        // Every branch binds only if the holder's binding has the expected class; otherwise the
        // row is left as it was.
        when (item.scanStatisticsType) {
            ShortcutAction.ADD_CITY_TO_USER -> {
                val binding = holder.binding

                if (binding is ListItemHomeAddCityToUserBinding) {
                    bindAddCity(binding)
                }
            }
            ShortcutAction.GO_TO_SCAN -> {

                val binding = holder.binding

                if (binding is ListItemHomeGoToScanBinding) {
                    bindGoToScan(binding)
                }
            }
            ShortcutAction.SCAN_STATISTICS -> {

                val binding = holder.binding

                if (binding is ListItemHomeScanStatisticsBinding) {
                    bindScanStatistics(binding, item)
                }
            }
            ShortcutAction.UPGRADE_ACCOUNT -> {
                val binding = holder.binding

                if (binding is UpgradeAccountItemBinding) {
                    bindUpgradeAccount(binding)
                }
            }
            ShortcutAction.USER_STATISTICS -> {
                val binding = holder.binding

                if (binding is ListItemHomeUserStatisticsBinding) {
                    bindUserStatistics(holder, binding, item)
                }
            }
            else -> {
                AppLogger.debug("No implementation found for item: ${item.scanStatisticsType}")
            }
        }
    }

    private fun bindAddCity(binding: ListItemHomeAddCityToUserBinding) {
        // Set on every bind, so a recycled view's earlier listener is replaced.
        binding.buttonAddCity.setOnClickListener { onAddCityClick(it) }
    }

    private fun onAddCityClick(it: View) {
        presenter.onAddCityClicked()
    }

    private fun bindGoToScan(binding: ListItemHomeGoToScanBinding) {
        binding.buttonGoToScan.setOnClickListener { onGoToScanClick(it) }
    }

    private fun onGoToScanClick(it: View) {
        presenter.onGoToScanClicked()
    }

    private fun bindScanStatistics(binding: ListItemHomeScanStatisticsBinding, info: ScanStatisticsCategoryInfo) {

        binding.setInfo(info)

        // Rows added by a previous bind are cleared first; otherwise a recycled holder would
        // collect extra rows on every bind.
        binding.layoutStatistics.removeAllViews()

        if (info.statistics.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutStatistics.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.GONE
            binding.layoutStatistics.visibility = View.VISIBLE

            // At most three statistics are shown. With five, the first three are used. With two,
            // getOrNull(2) is null, so the third createStatisticView returns null and its image
            // load is skipped.
            val statistics = info.statistics.take(3)

            createStatisticView(statistics.getOrNull(0), binding)?.apply {

                // statistics[0] cannot be out of range here, because the view is non-null only
                // when getOrNull(0) found an entry. The same holds for indices 1 and 2 below.
                Glide.with(activity)
                        .load(statistics[0].imageUrl)
                        .into(this)
            }

            createStatisticView(statistics.getOrNull(1), binding)?.apply {

                Glide.with(activity)
                        .load(statistics[1].imageUrl)
                        .into(this)
            }

            createStatisticView(statistics.getOrNull(2), binding)?.apply {

                Glide.with(activity)
                        .load(statistics[2].imageUrl)
                        .into(this)
            }
        }
    }

    /**
     * Inflates one row, adds it to layoutStatistics and returns its image view preset to a
     * placeholder drawable. Returns null, adding nothing, when statistic is null.
     */
    private fun createStatisticView(statistic: ScanStatisticsInfo?, binding: ListItemHomeScanStatisticsBinding): ImageView? {

        statistic?.let { info ->
            val view = View.inflate(activity, R.layout.list_item_home_scan_statistics_item, null)
            // Weight 1f makes the added rows share layoutStatistics' space equally along its
            // orientation.
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)

            view.findViewById<TextView>(R.id.text_statistics_title).text = info.title
            view.findViewById<TextView>(R.id.text_statistics_value).text = info.subTitle

            binding.layoutStatistics.addView(view)

            // This return leaves createStatisticView itself, because let is inline, so the null
            // return below runs only for a null statistic.
            return view.findViewById<ImageView>(R.id.image_statistic).apply {
                setImageResource(R.drawable.temp_trash_bin)
            }
        }

        return null
    }

    private fun bindUpgradeAccount(binding: UpgradeAccountItemBinding) {
        binding.buttonCallToAction.setOnClickListener { onUpgradeAccountClick(it) }
    }

    private fun onUpgradeAccountClick(it: View) {
        presenter.onUpgradeAccountClicked()
    }

    /**
     * Fills three fixed title/value slots from the first three statistics. With one statistic,
     * slots 2 and 3 get empty strings, so a recycled view keeps no stale text.
     */
    private fun bindUserStatistics(holder: BindingViewHolder<ViewDataBinding>, binding: ListItemHomeUserStatisticsBinding, info: ScanStatisticsCategoryInfo) {

        binding.setInfo(info)

        // A plain let, not ?.let, so the block also runs for a missing entry and clears its slot.
        info.statistics.getOrNull(0).let { statistic ->
            binding.textStatisticTitle1.text = statistic?.title ?: ""
            binding.textStatisticValue1.text = statistic?.subTitle ?: ""
        }

        info.statistics.getOrNull(1).let { statistic ->
            binding.textStatisticTitle2.text = statistic?.title ?: ""
            binding.textStatisticValue2.text = statistic?.subTitle ?: ""
        }

        info.statistics.getOrNull(2).let { statistic ->
            binding.textStatisticTitle3.text = statistic?.title ?: ""
            binding.textStatisticValue3.text = statistic?.subTitle ?: ""
        }

        // The whole card is clickable, not just a button.
        binding.layoutUserStatistics.setOnClickListener { onUserStatisticsClick(it) }
    }

    private fun onUserStatisticsClick(it: View) {
        // Calls the same presenter method as the go-to-scan button.
        presenter.onGoToScanClicked()
    }
}
