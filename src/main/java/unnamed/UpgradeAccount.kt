package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Resource
import nl.dalsatra.android.core.extensions.Result

/**
 * Upgrades the current account and stores the returned user when the upgrade succeeds.
 */
class UpgradeAccount(private val accountDataRepository: AccountDataRepository, private val accountManagementRepository: AccountManagementRepository) {
    operator fun invoke(firstName: String, lastName: String, email: String, password: String): LiveData<Resource<User>> = backgroundData {
        // With no current user, an empty token is sent to the upgrade call.
        val userToken = accountDataRepository.getCurrentUser()?.userToken ?: ""
        val response = accountManagementRepository.upgradeAccount(email, password, firstName, lastName, userToken)

        // The user is saved only on success with non-null data, and the response is returned
        // either way.
        if (response.status == Result.ResultStatus.SUCCESS) {
            response.data?.let {
                accountDataRepository.saveUser(it)
            }
        }

        return@backgroundData response
    }

}
