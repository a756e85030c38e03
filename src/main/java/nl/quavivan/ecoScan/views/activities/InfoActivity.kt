/*
 * Info screen. It inflates the shared content container into the base layout, sets up the toolbar
 * in mode 1 so no up arrow shows, and adds an InfoFragment to the container once. The companion
 * holds intent extra key names.
 */
package nl.quavivan.ecoScan.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.info.InfoFragment
import unnamed.ContentContainerBinding

class InfoActivity : BaseInfoActivity() {

    companion object {
        val descriptionKey = "intent_description"
        val imageKey = "intent_image"
        val titleKey = "intent_title"
    }

    override fun getContentType(): String = "Info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs baseBinding, which super.onCreate assigns.
        val binding = ContentContainerBinding.inflate(LayoutInflater.from(this), baseBinding.activityContent, true)
        val toolbar = binding.headerToolBar.toolbar

        setupToolbar(toolbar, 1)

        // Adds the fragment only when the container is empty. After re-creation the fragment
        // manager restores the existing fragment, and adding again would stack a second one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val infoFragment = InfoFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, infoFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
    }
}
