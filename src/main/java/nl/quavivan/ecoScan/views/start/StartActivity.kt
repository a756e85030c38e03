/*
 * Shows onboarding as a swipeable pager of five info pages, with a row of dot indicators, plus
 * buttons leading to anonymous registration, login or registration. onCreate must bind the pager
 * first, then fill its adapter, then build the dots, because the dot count is read from the
 * adapter. After setup, the page change listener keeps the colored dot in step with the visible
 * page by recoloring the dots array built earlier.
 */
package nl.quavivan.ecoScan.views.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import unnamed.OnboardingInfoFragment
import unnamed.OnboardingPagerAdapter

class StartActivity : BaseStartActivity() {

    private var pager: ViewPager? = null
    private var pagerAdapter: OnboardingPagerAdapter? = null
    /**
     * Set once in setupPageIndicators; it equals the number of pages, so any selected position is
     * a valid index into dots.
     */
    private var dotCount: Int = 0
    private var dots: Array<TextView?> = arrayOf()

    /**
     * Listens to page changes of the pager and highlights the dot of the active page.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        // All dots are first reset to gray so the one left behind loses its highlight, whichever
        // direction the user swiped.
        override fun onPageSelected(position: Int) {
            // change the color of all dots back to the default gray color
            for (i in 0 until dotCount) {
                dots[i]?.setTextColor(ContextCompat.getColor(this@StartActivity, android.R.color.darker_gray))
            }
            // change the color of the selected dot to the primary color
            dots[position]?.setTextColor(ContextCompat.getColor(this@StartActivity, R.color.primaryColor))
        }
    }

    /**
     * The strings are resolved here, so the page fragment receives ready text rather than resource
     * ids.
     */
    private fun createOnboardingPage(imageResource: Int, titleResourceId: Int, descriptionResourceId: Int): OnboardingInfoFragment {
        return OnboardingInfoFragment.newInstance(
                imageResource,
                getString(titleResourceId),
                getString(descriptionResourceId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        bindViewPager()
        setupOnboardingPager()
        setupPageIndicators()
        setupButtons()
    }

    private fun setupButtons() {
        // bind buttons
        findViewById<Button>(R.id.button_anonymous).setOnClickListener {
            startActivity(RegisterAnonymousActivity.createIntent(this))
        }
        findViewById<Button>(R.id.button_login).setOnClickListener {
            startActivity(LoginActivity.createIntent(this))
        }
        findViewById<Button>(R.id.button_register).setOnClickListener {
            startActivity(RegisterActivity.createIntent(this))
        }
    }

    private fun bindViewPager() {
        pager = findViewById<View>(R.id.view_pager) as ViewPager
    }

    private fun setupPageIndicators() {
        // bind the view that holds our page indicators (dots)
        val dotsLayout: LinearLayout = findViewById<View>(R.id.view_pager_count_dots) as LinearLayout

        // one dot for every page of the pager
        dotCount = pagerAdapter!!.count
        dots = arrayOfNulls(dotCount)

        // create a gray dot for every page
        for (i in 0 until dotCount) {
            dots[i] = TextView(this).apply {
                // The HTML entity renders as a single bullet character, shown at 30 sp as a dot.
                text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_LEGACY)
                textSize = 30f
                setTextColor(ContextCompat.getColor(this@StartActivity, android.R.color.darker_gray))
                dotsLayout.addView(this)
            }
        }

        // set the first dot, to indicate that we are on the first page
        dots[0]?.setTextColor(ContextCompat.getColor(this, R.color.primaryColor))
    }

    private fun setupOnboardingPager() {
        // Pages appear in the order added, and dot i matches page i.
        val adapter = OnboardingPagerAdapter(supportFragmentManager).apply {
            addFragment(createOnboardingPage(R.drawable.onboarding_launcher, R.string.start_onboarding_text_0_title, R.string.start_onboarding_text_0_description), "")
            addFragment(createOnboardingPage(R.drawable.onboarding_succes, R.string.start_onboarding_text_1_title, R.string.start_onboarding_text_1_description), "")
            addFragment(createOnboardingPage(R.drawable.onboarding_location, R.string.start_onboarding_text_2_title, R.string.start_onboarding_text_2_description), "")
            addFragment(createOnboardingPage(R.drawable.onboarding_bell, R.string.start_onboarding_text_3_title, R.string.start_onboarding_text_3_description), "")
            addFragment(createOnboardingPage(R.drawable.onboarding_recycle_bin, R.string.start_onboarding_text_4_title, R.string.start_onboarding_text_4_description), "")
        }
        pagerAdapter = adapter
        pager?.adapter = adapter
        // Starting at page 0 matches the dot highlighted in setupPageIndicators.
        pager?.currentItem = 0
        pager?.addOnPageChangeListener(pageChangeListener)
    }

    companion object {
        /**
         * Builds the intent other screens use to open onboarding.
         */
        fun createIntent(activity: Activity) = Intent(activity, StartActivity::class.java)
    }
}
