/*
 * Suspending account operations, each answering with a Result: a User for the calls that create,
 * upgrade or sign in an account, and a Boolean for the others. Callers must run them in a
 * coroutine.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

interface AccountManagementRepository {
    suspend fun registerUser(email: String, password: String, firstName: String, lastName: String): Result<User>

    suspend fun upgradeAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        userToken: String
    ): Result<User>

    suspend fun checkUserDevice(userToken: String): Result<Boolean>

    suspend fun loginUser(email: String, password: String): Result<User>

    suspend fun resetPassword(email: String, password: String, code: Int): Result<Boolean>

    suspend fun forgotPassword(email: String): Result<Boolean>

    /**
     * Takes the push token and the user's token as two separate strings, in that order.
     */
    suspend fun updatePushNotificationToken(token: String, userToken: String): Result<Boolean>

    suspend fun registerAnonymous(): Result<User>
}
