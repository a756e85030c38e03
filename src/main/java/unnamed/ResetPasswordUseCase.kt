/*
 * Wraps the repository's password reset in backgroundData and returns its Result as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class ResetPasswordUseCase(private val accountManagementRepository: AccountManagementRepository) {
    operator fun invoke(email: String, password: String, code: Int): LiveData<Result<Boolean>> = backgroundData {
        accountManagementRepository.resetPassword(email, password, code)
    }
}
