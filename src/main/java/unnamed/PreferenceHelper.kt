/*
 * Reads and writes single values in one private preferences file, fetching it through the given
 * context on every call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preference file, which the local stores share.
 */
object PreferenceHelper {
    private const val FILE_NAME = "app_preferences"

    /**
     * Every helper below goes through here, so all of them share the same file.
     */
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The default comes back when the key is missing.
     */
    fun getString(context: Context, key: String, default: String?): String? =
        preferences(context).getString(key, default)

    /**
     * A null value removes the key; apply returns at once and writes in the background.
     */
    fun putString(context: Context, key: String, value: String?) =
        preferences(context).edit().putString(key, value).apply()

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key must
     * keep a single type.
     */
    fun getLong(context: Context, key: String, default: Long): Long = preferences(context).getLong(key, default)

    fun putLong(context: Context, key: String, value: Long) = preferences(context).edit().putLong(key, value).apply()

    fun getInt(context: Context, key: String, default: Int): Int = preferences(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) = preferences(context).edit().putInt(key, value).apply()

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        preferences(context).getBoolean(key, default)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        preferences(context).edit().putBoolean(key, value).apply()

    /**
     * The first apply is Kotlin's scope function, which removes every key on one editor; the
     * second is the editor's own apply, which writes them all at once. With no keys, an empty edit
     * is applied.
     */
    fun remove(context: Context, vararg keys: String) =
        preferences(context).edit().apply { keys.forEach { remove(it) } }.apply()
}
