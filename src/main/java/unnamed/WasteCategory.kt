package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One recognised waste category as the details screen shows it: a page title, its images and its
 * lines of explanation.
 */
@Parcelize
data class WasteCategory(
    val title: String,
    val imageUrls: List<String>,
    val items: List<InfoItem>
) : Parcelable
