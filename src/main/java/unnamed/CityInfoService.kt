package unnamed

/**
 * Reads the backend's maintenance document.
 */
class CityInfoService(private val cityInfoApi: CityInfoApi, private val settings: AppSettings) {

    /**
     * The message in the device language (else the first one) while the backend is offline, or
     * null while it is open.
     */
    suspend fun getOfflineMessage(): String? {
        val maintenance = cityInfoApi.getMaintenance().maintenance
        if (!maintenance.isOffline) return null
        val messages = maintenance.messages
        return (messages.firstOrNull { it.language == settings.localeCode } ?: messages.firstOrNull())?.message ?: ""
    }
}
