/*
 * Looks up a drawable named after the receiver country code, lowercased, so that "NL" resolves to
 * country_flag_nl in the app's drawables.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun String.loadCountryFlag(context: Context): Drawable? {
    return try {
        ContextCompat.getDrawable(
            context,
            context.resources.getIdentifier(
                "country_flag_${this.lowercase()}",
                "drawable",
                context.packageName
            )
        )
    } catch (e: Exception) {
        // An exception thrown while resolving or loading the drawable is logged with the code and
        // ends in null.
        AppLogger.error(e, "No flag for $this")
        null
    }
}
