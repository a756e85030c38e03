/*
 * Base activity for menu screens. In onCreate it sets a shared layout into baseBinding and logs a
 * Firebase SELECT_CONTENT event. Subclasses supply getContentType, inflate their own content into
 * baseBinding after super.onCreate, and then call setupToolbar. The mode passed to setupToolbar
 * decides whether the up arrow is shown and whether the home item goes back.
 */
package nl.quavivan.ecoScan.views.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import nl.quavivan.ecoScan.R
import unnamed.AbstractMenuActivityBinding

abstract class AbstractMenuActivity : AppCompatActivity() {

    companion object

    /**
     * Stays 0 until setupToolbar is called. With mode 0, the home item falls through to the
     * superclass.
     */
    private var toolbarMode: Int = 0
    protected lateinit var baseBinding: AbstractMenuActivityBinding

    abstract protected fun getContentType(): String?

    protected fun logScreenView() {
        // Uses the runtime class, so each subclass logs its own name, for example "InfoActivity".
        logSelectContent(this.javaClass.simpleName)
    }

    protected fun logSelectContent(contentId: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
            // The title is read when the event is built. From onCreate, that is whatever title the
            // activity has at that moment.
            putString(FirebaseAnalytics.Param.ITEM_NAME, title.toString())
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, getContentType())
        }
        FirebaseAnalytics.getInstance(this@AbstractMenuActivity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns baseBinding; subclasses inflate their content into it after calling
        // super.onCreate.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.abstract_menu_activity)
        // Runs on every onCreate, so a re-created activity logs the event again.
        logScreenView()
    }

    fun setupToolbar(toolbar: Toolbar, mode: Int) {
        toolbarMode = mode
        setSupportActionBar(toolbar)
        // Mode 1 leaves the up arrow off. Every other mode turns it on, but only modes 2 and 3
        // turn the home click into onBackPressed below.
        if (mode != 1 && supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In toolbar modes 2 and 3 the home item navigates back
        return when (toolbarMode) {
            2, 3 -> when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
