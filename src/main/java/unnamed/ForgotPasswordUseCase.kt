/*
 * Sends a forgot-password request for the given email through the account repository inside
 * backgroundData, and returns the outcome as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class ForgotPasswordUseCase(private val accountManagementRepository: AccountManagementRepository) {
    operator fun invoke(email: String): LiveData<Result<Boolean>> = backgroundData {
        accountManagementRepository.forgotPassword(email)
    }
}
