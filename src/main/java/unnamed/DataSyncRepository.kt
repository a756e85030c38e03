/*
 * Copies entries from the legacy default preference file into the shared file, then empties the
 * legacy file. The expected order is isMigrationNeeded(), then migrate(), then finishMigration();
 * migrate() leaves the legacy entries in place.
 */
package unnamed

import android.content.Context

/**
 * Moves what earlier versions kept in the default preference file into the file the stores share.
 */
class DataSyncRepository(private val context: Context) {
    private val legacy = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun isMigrationNeeded() = legacy.all.isNotEmpty()

    fun migrate() {
        val editor = PreferenceHelper.preferences(context).edit()
        // A key that already exists in the shared file is overwritten, and set members that are
        // not strings are dropped.
        legacy.all.forEach { (key, value) ->
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.apply()
    }

    fun finishMigration() = legacy.edit().clear().apply()
}
