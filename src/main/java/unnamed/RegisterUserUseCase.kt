/*
 * Registers a new account through the account management repository inside backgroundData and
 * hands back that repository's result unchanged as LiveData. Only a successful result that carries
 * a user leads to saving the user locally and marking onboarding completed.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.Status.SUCCESS

class RegisterUserUseCase(
    private val accountDataRepository: AccountDataRepository,
    private val accountManagementRepository: AccountManagementRepository,
    private val onboardingDataRepository: OnboardingDataRepository
) {

    fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): LiveData<Result<User>> = backgroundData {
        val registerResult = accountManagementRepository.registerUser(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password
        )
        // A SUCCESS status with null data is still returned, but nothing is saved.
        if (registerResult.status == SUCCESS &&
            registerResult.data != null
        ) {
            accountDataRepository.saveUser(registerResult.data!!)
            onboardingDataRepository.setCompleted(true)
        }
        return@backgroundData registerResult
    }
}
