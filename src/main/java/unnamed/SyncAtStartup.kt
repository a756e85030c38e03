/*
 * Startup sync that migrates old preference data when needed and then updates the user's scan
 * data.
 */
package unnamed

import androidx.lifecycle.LiveData

import nl.dalsatra.android.core.extensions.Result

class SyncAtStartup(
        private val migratePreferencesData: DataSyncRepository,
        private val updateScanData: SyncUserData
) {
    /**
     * Both steps run inside backgroundData, and success(true) is delivered only after both have
     * returned.
     */
    fun execute(): LiveData<Result<Boolean>> = backgroundData {
        migrateIfNeeded()
        updateScanData.update()

        return@backgroundData Result.success(true)
    }

    private fun migrateIfNeeded() {
        // Migration and finishMigration run only when isMigrationNeeded is true. If migrate
        // throws, finishMigration is not reached.
        if (migratePreferencesData.isMigrationNeeded()) {
            migratePreferencesData.migrate()
            migratePreferencesData.finishMigration()
        }
    }
}
