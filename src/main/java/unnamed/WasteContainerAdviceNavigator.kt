package unnamed

import android.app.Activity
import android.content.Intent
import nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent
import nl.quavivan.ecoScan.views.activities.InfoActivity

/**
 * From the advice screen to the full text of one advice, shown by the Info screen.
 */
class WasteContainerAdviceNavigator(private val activity: Activity) {
    fun openContent(content: ProductAdviceContent) {
        activity.startActivity(
            Intent(activity, InfoActivity::class.java)
                .putExtra(InfoActivity.titleKey, content.title)
                .putExtra(InfoActivity.descriptionKey, content.description)
        )
    }
}
