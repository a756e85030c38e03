package unnamed

interface PushNotificationDataRepository {
    /** The last push token stored, or null. */
    val pushToken: String?

    /** Whether the stored token was marked valid. */
    val isValid: Boolean

    fun setFlag(pushToken: String, valid: Boolean)
}
