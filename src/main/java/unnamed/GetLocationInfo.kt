/*
 * Builds a LiveData holding a location result. When the state source is ready, its state is
 * returned as known, or the stored-city fallback is returned as unknown. When it is not ready, the
 * fallback is returned with NO_PERMISSION. Every branch emits success.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Resource

/**
 * Retrieves the current location for a user.
 */
class GetLocationInfo(
    private val locationReceiverRepository: StateSource,
    private val userCityDataRepository: CityInfoHolder
) {
    operator fun invoke(): LiveData<Resource<LocationResult>> = liveDataOf {
        // The fallback carries the stored city's name and country code with zero coordinates, and
        // is null when no city info exists.
        val defaultLocation = userCityDataRepository.cityInfo?.let {
            LocationInfo(
                latitude = 0.0,
                longitude =  0.0,
                name =  it.officialCityName,
                countryCode = it.countryCode,
            )
        }
        if (locationReceiverRepository.isReady) {
            locationReceiverRepository.state?.let {
                Resource.success(LocationResult(LocationStatus.LOCATION_KNOWN, it))
            } ?: Resource.success(
                LocationResult(
                    LocationStatus.LOCATION_UNKNOWN,
                    defaultLocation
                )
            )
        } else {
            Resource.success(
                LocationResult(
                    LocationStatus.NO_PERMISSION,
                    defaultLocation
                )
            )
        }
    }
}
