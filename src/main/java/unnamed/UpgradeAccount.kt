package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Resource

/**
 * Upgrades the current account and stores the returned user when the upgrade succeeds.
 */
class UpgradeAccount(private val accountDataRepository: AccountDataRepository, private val accountManagementRepository: AccountManagementRepository) {
    operator fun invoke(firstName: String, lastName: String, email: String, password: String): LiveData<Resource<User>> = backgroundData {
        // With no current user, an empty id is sent to the upgrade call.
        val accountId = accountDataRepository.getCurrentUser()?.getId() ?: ""
        val response = accountManagementRepository.upgradeAccount(email, password, firstName, lastName, accountId)

        // The user is saved only on success with non-null data, and the response is returned
        // either way.
        if (response.status == Resource.ResourceStatus.SUCCESS) {
            response.data?.let {
                accountDataRepository.saveUser(it)
            }
        }

        return@backgroundData response
    }

}
