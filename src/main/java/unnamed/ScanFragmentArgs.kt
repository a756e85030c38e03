package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the scan fragment: the barcode link it was opened with, if any.
 */
data class ScanFragmentArgs(val message: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanFragmentArgs = ScanFragmentArgs(bundle.getString("message"))
    }
}
