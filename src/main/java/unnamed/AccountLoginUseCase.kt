/*
 * Runs the login through the management repository inside backgroundData and returns its result
 * unchanged, so callers see failures as well as successes.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class AccountLoginUseCase(
    private val accountDataRepository: AccountDataRepository,
    private val accountManagementRepository: AccountManagementRepository,
    private val onboardingDataRepository: OnboardingDataRepository
) {
    fun login(email: String, password: String): LiveData<Result<User>> = backgroundData {
        accountManagementRepository.loginUser(email, password).also { result ->
            if (result.status == Result.Status.SUCCESS) {
                // Only a successful result with a non-null user triggers the side effects: that
                // user is saved and onboarding is marked completed.
                result.data?.let {
                    accountDataRepository.saveUser(it)

                    onboardingDataRepository.setCompleted(true)
                }
            }
        }
    }
}
