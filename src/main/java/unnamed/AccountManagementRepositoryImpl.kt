/*
 * Carries out account operations (registration, anonymous registration, login, account upgrade,
 * device check, password reset and push-token update) against remote authentication endpoints.
 * Each public method builds a request body, sends it through webserviceRepository.secureRequest
 * with a fixed endpoint and version "1.0.0", and maps the reply into a Result. Most requests embed
 * a DeviceInfo that is built fresh from the device and push-notification repositories at call
 * time. Replies that carry UserInfo become a User through the private extension, and the other
 * replies become a Boolean. The methods share no mutable state, so they can be called in any
 * order.
 */
package unnamed

import nl.quavivan.ecoScan.data.authentication.models.CheckAuthenticationUserDeviceRequestBody
import nl.quavivan.ecoScan.data.authentication.models.CheckAuthenticationUserDeviceResponseBody
import nl.quavivan.ecoScan.data.authentication.models.DeviceInfo
import nl.quavivan.ecoScan.data.authentication.models.ForgotPasswordRequestBody
import nl.quavivan.ecoScan.data.authentication.models.ForgotPasswordResponseBody
import nl.quavivan.ecoScan.data.authentication.models.LoginRequestBody
import nl.quavivan.ecoScan.data.authentication.models.LoginResponseBody
import nl.quavivan.ecoScan.data.authentication.models.RegisterAnonymousRequestBody
import nl.quavivan.ecoScan.data.authentication.models.RegisterAnonymousResponseBody
import nl.quavivan.ecoScan.data.authentication.models.RegisterUserRequestBody
import nl.quavivan.ecoScan.data.authentication.models.RegisterUserResponseBody
import nl.quavivan.ecoScan.data.authentication.models.ResetPasswordRequestBody
import nl.quavivan.ecoScan.data.authentication.models.ResetPasswordResponseBody
import nl.quavivan.ecoScan.data.authentication.models.UpdatePushNotificationTokenRequestBody
import nl.quavivan.ecoScan.data.authentication.models.UpdatePushNotificationTokenResponseBody
import nl.quavivan.ecoScan.data.authentication.models.UpgradeAccountRequestBody
import nl.quavivan.ecoScan.data.authentication.models.UpgradeAccountResponseBody
import nl.quavivan.ecoScan.data.authentication.models.UserInfo
import nl.dalsatra.android.core.extensions.Result

// Error code 100000: the call succeeded but returned no response body; 100001: the call failed.
class AccountManagementRepositoryImpl(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val deviceInfoRepository: DeviceInfoProvider,
    private val webserviceRepository: WebserviceRepository
) : AccountManagementRepository {

    /**
     * Built anew for every request, so pushToken is whatever pushNotificationDataRepository holds
     * at the moment of the call, not when this class was created.
     */
    private fun createDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            deviceId = deviceInfoRepository.getDeviceId(),
            deviceName = deviceInfoRepository.getDeviceModel(),
            pushToken = pushNotificationDataRepository.pushToken
        )
    }

    /**
     * Only these five identity fields are carried into the domain User; anything else in UserInfo
     * is left behind.
     */
    private fun UserInfo.toUser(): User {
        return User(
            userId = this.userId,
            userToken = this.userToken,
            email = this.email,
            firstName = this.firstName,
            lastName = this.lastName
        )
    }

    override suspend fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Result<User> {
        val request = RegisterUserRequestBody(
            deviceInfo = createDeviceInfo(),
            firstName = firstName,
            email = email,
            password = password,
            lastName = lastName
        )
        // Only isSuccess and response are read from the result, so any error detail from the
        // webservice layer is discarded and callers see only the two fixed codes.
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/registerUserCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = RegisterUserResponseBody::class.java
        )
        return if (result.isSuccess) {
            // Three outcomes: a successful call with a body gives success(User from userInfo); a
            // successful call with a null body gives 100000; a failed call gives 100001 whether or
            // not a body came back.
            result.response?.let { Result.success(it.userInfo.toUser()) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun upgradeAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        userToken: String
    ): Result<User> {
        // Sends the same device info as registration, plus the userToken of the account being
        // upgraded, along with the new credentials and names.
        val request = UpgradeAccountRequestBody(
            deviceInfo = createDeviceInfo(),
            email = email,
            lastName = lastName,
            password = password,
            firstName = firstName,
            userToken = userToken
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/upgradeUserCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = UpgradeAccountResponseBody::class.java
        )
        return if (result.isSuccess) {
            result.response?.let { Result.success(it.userInfo.toUser()) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun checkUserDevice(
        userToken: String
    ): Result<Boolean> {
        val request = CheckAuthenticationUserDeviceRequestBody(
            deviceInfo = createDeviceInfo(),
            userToken = userToken
        )
        // The device check reuses the same secure-request path and version as the other
        // authentication calls; only the endpoint and response class differ.
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/checkAuthenticationUserDeviceCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = CheckAuthenticationUserDeviceResponseBody::class.java
        )
        return if (result.isSuccess) {
            // The Boolean comes from the reply's own success field, so a successful call can still
            // yield Result.success(false); the reset, forgot-password and push-token methods
            // instead report true whenever any body is present.
            result.response?.let { Result.success(it.success) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun loginUser(
        email: String,
        password: String
    ): Result<User> {
        val request = LoginRequestBody(
            deviceInfo = createDeviceInfo(),
            email = email,
            password = password
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/loginCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = LoginResponseBody::class.java
        )
        return if (result.isSuccess) {
            result.response?.let { Result.success(it.userInfo.toUser()) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun resetPassword(
        email: String,
        password: String,
        code: Int
    ): Result<Boolean> {
        // Unlike most requests here, no DeviceInfo is attached; the numeric code is sent under the
        // field resetCode.
        val request = ResetPasswordRequestBody(
            email = email,
            password = password,
            resetCode = code
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/resetPasswordCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = ResetPasswordResponseBody::class.java
        )
        return if (result.isSuccess) {
            // The body's content is never inspected; any non-null response becomes success(true).
            result.response?.let { Result.success(true) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun forgotPassword(
        email: String
    ): Result<Boolean> {
        // Only the email is sent, so this and resetPassword are the two requests without device
        // info.
        val request = ForgotPasswordRequestBody(
            email = email
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/forgotPasswordCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = ForgotPasswordResponseBody::class.java
        )
        return if (result.isSuccess) {
            result.response?.let { Result.success(true) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun updatePushNotificationToken(
        token: String,
        userToken: String
    ): Result<Boolean> {
        // The token argument goes out as pushToken, while createDeviceInfo separately embeds
        // pushNotificationDataRepository.pushToken, so the request can carry two different tokens
        // if the repository has not been updated yet.
        val request = UpdatePushNotificationTokenRequestBody(
            deviceInfo = createDeviceInfo(),
            pushToken = token,
            userToken = userToken
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/updatePushNotificationTokenCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = UpdatePushNotificationTokenResponseBody::class.java
        )
        return if (result.isSuccess) {
            // As with the other Boolean methods, an empty successful reply maps to 100000 rather
            // than false.
            result.response?.let { Result.success(true) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    override suspend fun registerAnonymous(): Result<User> {
        // Takes no credentials at all; the request body holds only the device info.
        val request = RegisterAnonymousRequestBody(
            deviceInfo = createDeviceInfo()
        )
        val result = webserviceRepository.secureRequest(
            endpoint = "authentication/registerAnonymousCall",
            version = "1.0.0",
            requestBody = request,
            responseClass = RegisterAnonymousResponseBody::class.java
        )
        return if (result.isSuccess) {
            // Maps the reply exactly like registerUser and loginUser, so callers receive the same
            // User shape for anonymous and named accounts.
            result.response?.let { Result.success(it.userInfo.toUser()) } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }
}
