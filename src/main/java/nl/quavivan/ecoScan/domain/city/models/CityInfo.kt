/*
 * Holds one city's id, names, membership state, country code and popularity. @Parcelize generates
 * the Parcelable code, so an instance can be put in an Android Bundle. Only cityMembershipState
 * and countryCode can be reassigned.
 */
package nl.quavivan.ecoScan.domain.city.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CityInfo(
    val cityId: Long,
    val officialCityName: String,
    val localizedName: String,
    var cityMembershipState: CityMembershipState,
    val cityNames: List<String>,
    var countryCode: String,
    val popularity: Int
) : Parcelable
