/*
 * Drives StartActivity under Robolectric. It checks that the pager holds five onboarding pages,
 * and that moving to each page lights only that page's dot and shows that page's title. It then
 * checks that each of the three buttons starts its own authentication screen.
 */
package nl.quavivan.ecoScan.views.start

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OnboardingPagerAdapter

/** Job 2: five onboarding pages whose dot follows the page, and three buttons into signing in. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun dotsFollowThePagesAndButtonsOpenTheirScreens() {
        // setup() takes the activity through create, start and resume, so the pager, its adapter
        // and the dots exist before the lookups below.
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val dots = activity.findViewById<LinearLayout>(R.id.view_pager_count_dots)
        val highlighted = ContextCompat.getColor(activity, R.color.primaryColor)
        val titles = listOf(R.string.start_onboarding_text_0_title, R.string.start_onboarding_text_1_title,
            R.string.start_onboarding_text_2_title, R.string.start_onboarding_text_3_title, R.string.start_onboarding_text_4_title)
        assertEquals(5, pager.adapter!!.count)
        // Page 0 is visited last, after the pager has left it, so the first dot must light again
        // rather than merely stay lit from start-up.
        for (page in listOf(1, 2, 3, 4, 0)) {
            pager.currentItem = page
            // Idling the main looper runs the posted page-change work; without it the dots could
            // still show the previous page.
            shadowOf(Looper.getMainLooper()).idle()
            // Lists the indices of dots drawn in the primary colour; for page 3 this must be
            // exactly [3], so a missing or a second lit dot fails.
            val lit = (0 until dots.childCount).filter { (dots.getChildAt(it) as TextView).currentTextColor == highlighted }
            assertEquals(listOf(page), lit)
            val title = (pager.adapter as OnboardingPagerAdapter).getItem(page).requireView().findViewById<TextView>(R.id.title)
            assertEquals(activity.getString(titles[page]), title.text.toString())
        }

        listOf(
            R.id.button_anonymous to RegisterAnonymousActivity::class.java,
            R.id.button_login to LoginActivity::class.java,
            R.id.button_register to RegisterActivity::class.java
        ).forEach { (button, screen) ->
            activity.findViewById<View>(button).performClick()
            // nextStartedActivity takes the oldest started intent not yet read, so each click is
            // matched with the screen it opened.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
