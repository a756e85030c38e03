/*
 * Saves the user's city as four separate preference entries and builds a CityInfo from them again
 * on read. The setter and getter share the key constants below, so renaming a key leaves earlier
 * saved values unreadable.
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState

public class CityInfoStore public constructor(private val context: Context) : CityInfoHolder {
    override var cityInfo: CityInfo?
        set(cityInfo) {
            // null stores the missing-id marker, so the getter answers null.
            PreferenceHelper.putLong(context, KEY_CITY_ID, cityInfo?.cityId ?: -1L)
            // The text entries from an earlier city stay in storage, but the negative id alone
            // makes the getter answer null.
            if (cityInfo == null) return
            PreferenceHelper.putString(context, KEY_COUNTRY_CODE, cityInfo.countryCode)
            PreferenceHelper.putString(context, KEY_LOCALIZED_NAME, cityInfo.localizedName)
            PreferenceHelper.putString(context, KEY_OFFICIAL_NAME, cityInfo.officialCityName)
        }
        get() {
            val cityId = PreferenceHelper.getLong(context, KEY_CITY_ID, -1L)
            val countryCode = PreferenceHelper.getString(context, KEY_COUNTRY_CODE, null)
            val localizedName = PreferenceHelper.getString(context, KEY_LOCALIZED_NAME, null)
            val officialName = PreferenceHelper.getString(context, KEY_OFFICIAL_NAME, null)
            // Only a fully stored city is returned
            return if (cityId >= 0L && countryCode != null && localizedName != null && officialName != null) {
                // Membership state, the list and the last number are not saved, so every city read
                // back has UNKNOWN state, an empty list and 0.
                CityInfo(cityId, officialName, localizedName, CityMembershipState.UNKNOWN, emptyList(), countryCode, 0)
            } else {
                null
            }
        }

    companion object {
        private const val KEY_CITY_ID = "user_city_city_id"
        private const val KEY_COUNTRY_CODE = "user_city_country_code"
        private const val KEY_LOCALIZED_NAME = "user_city_localized_name"
        private const val KEY_OFFICIAL_NAME = "user_city_official_name"
    }
}
