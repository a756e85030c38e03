package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class UpdatePushNotificationToken(private val accountDataRepository: AccountDataRepository,
                                  private val accountManagementRepository: AccountManagementRepository,
                                  private val pushNotificationDataRepository: PushNotificationDataRepository) {


    /**
     * setFlag runs before updatePushNotificationToken, so the token is flagged even if the later update fails.
     */
    operator fun invoke(pushToken: String): LiveData<Result<Boolean>> {
        return backgroundData {
            // first store push token
            var userToken = accountDataRepository.getCurrentUser()?.userToken ?: ""

            pushNotificationDataRepository.setFlag(pushToken, true)
            // then send the token for the current user (empty token when there is none)
            accountManagementRepository.updatePushNotificationToken(pushToken, userToken)

        }
    }
}
