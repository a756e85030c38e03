package unnamed

import androidx.lifecycle.LiveData

/**
 * The start-up check that the backend is open: the maintenance message while it is offline, null
 * otherwise, also when the maintenance document cannot be read.
 */
class SyncCityInfo(private val cityInfoService: CityInfoService) {
    operator fun invoke(): LiveData<String?> = liveDataOf {
        try {
            cityInfoService.getOfflineMessage()
        } catch (e: Exception) {
            e.logError("could not read the maintenance document")
            null
        }
    }
}
