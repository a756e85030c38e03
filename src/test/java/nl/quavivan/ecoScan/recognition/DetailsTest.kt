/*
 * Starts DetailsActivity with an id and a one-item WasteCategory in its extras. It then checks
 * that the hint is gone and checks the pager title, the first list row and the feedback mail. The
 * feedback path goes from the button to the dialog's positive button to a chooser intent that
 * wraps the mail intent. The id passed as intent_id appears in the mail subject.
 */
package nl.quavivan.ecoScan.recognition

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.recognition.activity.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.InfoItem
import unnamed.WasteCategory

/** Job 36: the details screen shows a waste category and mails feedback on it. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    @Test
    fun showsTheCategoryAndMailsFeedback() {
        val context = RuntimeEnvironment.getApplication()
        // The category has an empty list and a single InfoItem, and that item is the row at
        // position 0 checked below.
        val category = WasteCategory("Plastic", emptyList(), listOf(InfoItem("Bottles", "Rinse them first")))
        val intent = Intent(context, DetailsActivity::class.java)
            .putExtra("intent_id", "rec-7").putExtra("intent_waste_category", category)
        val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        // Running the posted work builds the pager adapter and the list's view holders before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.hint_view).visibility)
        assertEquals("Plastic", activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.getPageTitle(0))
        val row = activity.findViewById<RecyclerView>(R.id.item_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bottles", row.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Rinse them first", row.findViewById<TextView>(R.id.text_description).text.toString())

        activity.findViewById<View>(R.id.improve_results_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the click lets the chooser be started before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual mail intent in EXTRA_INTENT, so its data and subject are
        // checked there. The subject ends with the id in brackets, here rec-7.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:feedback@support.example", mail.dataString)
        assertEquals("EcoScan - recognition (rec-7)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
