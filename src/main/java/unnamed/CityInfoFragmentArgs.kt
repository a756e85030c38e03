/*
 * Carries the single required CityInfo navigation argument. toBundle stores it in a Bundle under
 * the key "cityInfo", and fromBundle reads it back from there. Both directions try Parcelable
 * first, then Serializable, and reject any other CityInfo type. fromBundle also rejects a missing
 * key or a null value.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import nl.quavivan.ecoScan.domain.city.models.CityInfo

data class CityInfoFragmentArgs(
    val cityInfo: CityInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CityInfo::class.java)) {
            result.putParcelable("cityInfo", this.cityInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityInfo::class.java)) {
            result.putSerializable("cityInfo", this.cityInfo as Serializable)
        } else {
            throw UnsupportedOperationException(CityInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityInfoFragmentArgs {
            // The bundle's class loader is set to the one that loaded this class before reading,
            // so the stored CityInfo's class can be resolved.
            bundle.classLoader = CityInfoFragmentArgs::class.java.classLoader
            val cityInfo: CityInfo?
            if (bundle.containsKey("cityInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(CityInfo::class.java) && !Serializable::class.java.isAssignableFrom(CityInfo::class.java)) {
                    throw UnsupportedOperationException(CityInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null still fails just below, because the
                // argument is non-null.
                cityInfo = bundle.get("cityInfo") as CityInfo?
                if (cityInfo == null) {
                    throw IllegalArgumentException("Argument \"cityInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cityInfo\" is missing and does not have an android:defaultValue")
            }

            return CityInfoFragmentArgs(cityInfo)
        }
    }
}
