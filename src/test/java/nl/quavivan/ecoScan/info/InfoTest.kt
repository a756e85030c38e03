/*
 * Shows the Info tab inside MainNavigationActivity, checks its title and text against string
 * resources and that its image has a drawable, and clicks each social button expecting an
 * ACTION_VIEW intent for its link. It then starts InfoActivity directly with a title, a
 * description and a file URI to a PNG it writes itself, and waits for that image to load. The text
 * helper reads a TextView's text as a String.
 */
package nl.quavivan.ecoScan.info

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.activities.InfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.TestServer

/** Job 33: the Info tab and InfoActivity show its title, text and image, and opens the social links. */
@RunWith(RobolectricTestRunner::class)
class InfoTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theInfoPageShowsItsContentAndOpensTheSocialLinks() {
        // MainNavigationActivity needs a signed-in user, so one is registered on TestServer and
        // saved locally before the activity is built.
        val user = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }
        LocalAccountDataRepository(context).saveUser(user)
        val page = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        // Setting selectedItemId navigates just as a tap on the item does; idling the main looper
        // lets the fragment transaction finish before views are read.
        page.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_info
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.app_name), page.text(R.id.title_text))
        assertEquals(context.getString(R.string.info_description), page.text(R.id.description_text))
        assertNotNull(page.findViewById<ImageView>(R.id.image).drawable)
        mapOf(
            R.id.facebook_button to "https://www.facebook.com/ExampleApp",
            R.id.instagram_button to "https://www.instagram.com/example_app",
            R.id.linkedin_button to "https://www.linkedin.com/company/exampleapp/",
            R.id.twitter_button to "https://twitter.com/example_app"
        ).forEach { (button, link) ->
            page.findViewById<View>(button).performClick()
            // nextStartedActivity also removes the intent from the queue, so each loop round sees
            // only its own button's intent.
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(link, opened.dataString)
        }

        val image = File(Files.createTempDirectory("info").toFile(), "info.png")
        // A 40 x 20 green bitmap is enough, since only the drawable's type is checked later and
        // not its pixels.
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image is passed as a file URI string under imageKey, next to the same title and
        // description keys the advice navigator uses.
        val intent = Intent(context, InfoActivity::class.java)
            .putExtra(InfoActivity.titleKey, "Our title")
            .putExtra(InfoActivity.descriptionKey, "Our story")
            .putExtra(InfoActivity.imageKey, image.toURI().toString())
        val extras = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val imageView = extras.findViewById<ImageView>(R.id.image)
        val shown = imageView.drawable
        // The image arrives after setup: up to 100 rounds of a 50 ms sleep plus a looper idle,
        // which do nothing more once the drawable differs from the one shown first, so about five
        // seconds at most.
        repeat(100) { if (imageView.drawable === shown) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Our title", extras.text(R.id.title_text))
        assertEquals("Our story", extras.text(R.id.description_text))
        // The loaded PNG must end up in the view as a BitmapDrawable.
        assertTrue(imageView.drawable is BitmapDrawable)
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
