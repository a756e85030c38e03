package unnamed

import android.content.Context
import java.util.Locale
import nl.quavivan.ecoScan.R

/**
 * The webservice settings from the app's resources (res/values/settings.xml); the locale code is
 * the device language.
 */
class AppSettings(context: Context) {
    val baseUrl: String = context.getString(R.string.settings_webservice_base_url)
    val serverPublicKey: String = context.getString(R.string.settings_server_public_key)
    val clientId: String = context.getString(R.string.settings_client_id)
    val clientVersion: String = context.getString(R.string.settings_client_version)
    val localeCode: String
        get() = Locale.getDefault().language
}
