/*
 * Checks the stored user's device through the account management repository and, on a successful
 * false answer, resets the local account and onboarding state. With no current user the call is
 * skipped and a constant success of true is emitted.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class CheckAuthenticationUserDevice(
    private val accountDataRepository: AccountDataRepository,
    private val accountManagementRepository: AccountManagementRepository,
    private val onboardingDataRepository: OnboardingDataRepository
) {
    operator fun invoke(): LiveData<Result<Boolean>> {
        val userAccount = accountDataRepository.getCurrentUser() ?: return ConstantLiveData(Result.success(true))
        return backgroundData {
            val result = accountManagementRepository.checkUserDevice(userAccount.userToken)
            // Error and loading results leave the stored state untouched and are passed on
            // unchanged.
            if (result.status == Result.ResultStatus.SUCCESS &&
                result.data == false
            ) {
                // A false check result clears the stored account and onboarding state
                accountDataRepository.clearUserAccount()
                onboardingDataRepository.setCompleted(false)
            }
            return@backgroundData result
        }
    }
}
