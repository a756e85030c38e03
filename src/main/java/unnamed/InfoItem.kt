package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of a waste category's details: a title and its explanation.
 */
@Parcelize
data class InfoItem(val title: String, val description: String) : Parcelable
