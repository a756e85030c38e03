/*
 * Registers an anonymous account in the background. On success it saves the returned user and
 * marks onboarding complete before the result reaches observers.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class RegisterAnonymousUseCase(
    private val accountDataRepository: AccountDataRepository,
    private val accountManagementRepository: AccountManagementRepository,
    private val onboardingDataRepository: OnboardingDataRepository
) {
    operator fun invoke(): LiveData<Result<User>> = backgroundData {
        // also hands back the result unchanged, so observers receive it whatever its status.
        accountManagementRepository.registerAnonymous().also { result ->
            if (result.status == Result.ResultStatus.SUCCESS) {
                // A success that carries no user saves nothing and leaves onboarding incomplete,
                // yet still reaches observers as a success.
                result.data?.let {
                    accountDataRepository.saveUser(it)
                    onboardingDataRepository.setCompleted(true)
                }
            }
        }
    }
}
