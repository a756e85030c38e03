/*
 * Keeps the push token and its validity flag together in a private preferences file of their own,
 * apart from the file PreferenceHelper uses.
 */
package unnamed

import android.content.Context

/**
 * The push token and whether it is valid, kept in the app's shared preferences.
 */
class NetworkDataStore(context: Context) : PushNotificationDataRepository {

    private val preferences = context.getSharedPreferences("network_data", Context.MODE_PRIVATE)

    /**
     * Null until setFlag has run once.
     */
    override val pushToken: String?
        get() = preferences.getString(KEY_PUSH_TOKEN, null)

    /**
     * False when nothing is stored, so a token never stored counts as invalid.
     */
    override val isValid: Boolean
        get() = preferences.getBoolean(KEY_PUSH_TOKEN_VALID, false)

    /**
     * Token and flag go in one edit and are written together; apply returns at once and writes to
     * disk in the background.
     */
    override fun setFlag(pushToken: String, valid: Boolean) {
        preferences.edit().putString(KEY_PUSH_TOKEN, pushToken).putBoolean(KEY_PUSH_TOKEN_VALID, valid).apply()
    }

    private companion object {
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_PUSH_TOKEN_VALID = "push_token_valid"
    }
}
