/*
 * Reports push as enabled exactly when the repository's isValid is true.
 */
package unnamed

class PushNotificationChecker(private val pushNotificationDataRepository: PushNotificationDataRepository) {
    fun isPushEnabled() = pushNotificationDataRepository.isValid
}
