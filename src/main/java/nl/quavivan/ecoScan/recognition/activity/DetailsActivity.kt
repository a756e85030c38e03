/*
 * Shows the one waste category passed in the launching intent as a page in a view pager, below a
 * toolbar. onCreate inflates the details layout into the base layout's content area, sets up the
 * toolbar, then creates the pager adapter and finally loads the category into it. That order
 * matters because loadCategory writes into the lateinit adapter.
 */
package nl.quavivan.ecoScan.recognition.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import unnamed.ActivityDetailsBinding
import unnamed.ListPagerAdapter
import unnamed.WasteCategory

class DetailsActivity : BaseDetailsActivity() {

    companion object {
        private const val INTENT_ID = "intent_id"
        private const val INTENT_WASTE_CATEGORY = "intent_waste_category"

        /**
         * The category is stored as a Parcelable extra, which loadCategory reads back under the
         * same key.
         */
        fun createIntent(activity: Activity, uniqueId: String, wasteCategory: WasteCategory): Intent {
            val intent = Intent(activity, DetailsActivity::class.java)
            intent.putExtra(INTENT_ID, uniqueId)
            intent.putExtra(INTENT_WASTE_CATEGORY, wasteCategory)
            return intent
        }
    }

    private lateinit var adapterViewPager: ListPagerAdapter

    private lateinit var binding: ActivityDetailsBinding

    private fun setupViewPager() {
        adapterViewPager = ListPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapterViewPager
    }

    // Shows the passed category and hides the hint; without one the pager stays empty
    private fun loadCategory() {
        val category = intent.getParcelableExtra<WasteCategory>(INTENT_WASTE_CATEGORY)

        category?.let {
            adapterViewPager.setItems(listOf(it))
            binding.hintView.visibility = View.GONE
        } ?: adapterViewPager.setItems(listOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated into the base layout's activity content and attached, so the base layout stays
        // around it.
        binding = ActivityDetailsBinding.inflate(LayoutInflater.from(this), baseBinding.activityContent, true)
        setupToolbar(binding.headerToolBar.toolbar, 2)
        // This must run before loadCategory, because adapterViewPager is lateinit and using it
        // first would throw.
        setupViewPager()
        loadCategory()
    }

    override fun getContentType(): String {
        // The fixed content type string returned to the base activity for this screen.
        return "DetailsScan"
    }
}
