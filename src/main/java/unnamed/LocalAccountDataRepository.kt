/*
 * Persists the signed-in user's id, token, email and names as separate preference entries through
 * PreferenceHelper. saveUser writes all five keys, getCurrentUser rebuilds a User from them, and
 * clearUserAccount removes the same five.
 */
package unnamed

import android.content.Context

class LocalAccountDataRepository(private val context: Context) : AccountDataRepository {

    override fun getCurrentUser(): User? {
        // The token is what the webservice knows the user by, so without it there is no user.
        val userToken = PreferenceHelper.getString(context, KEY_USER_TOKEN, null) ?: return null
        return User(
            userId = PreferenceHelper.getLong(context, KEY_USER_ID, 0L),
            userToken = userToken,
            email = PreferenceHelper.getString(context, KEY_EMAIL, null),
            firstName = PreferenceHelper.getString(context, KEY_FIRST_NAME, null),
            lastName = PreferenceHelper.getString(context, KEY_LAST_NAME, null)
        )
    }

    override fun saveUser(user: User) {
        PreferenceHelper.putLong(context, KEY_USER_ID, user.userId)
        PreferenceHelper.putString(context, KEY_USER_TOKEN, user.userToken)
        PreferenceHelper.putString(context, KEY_EMAIL, user.email)
        PreferenceHelper.putString(context, KEY_FIRST_NAME, user.firstName)
        PreferenceHelper.putString(context, KEY_LAST_NAME, user.lastName)
    }

    override fun clearUserAccount() {
        // Once the token key is removed, getCurrentUser returns null.
        PreferenceHelper.remove(context, KEY_USER_ID, KEY_USER_TOKEN, KEY_EMAIL, KEY_FIRST_NAME, KEY_LAST_NAME)
    }

    companion object {
        /**
         * Every key starts with user_account_. Renaming one leaves values saved under the old name
         * unread.
         */
        private const val KEY_USER_ID = "user_account_user_id"
        private const val KEY_USER_TOKEN = "user_account_user_token"
        private const val KEY_EMAIL = "user_account_email"
        private const val KEY_FIRST_NAME = "user_account_first_name"
        private const val KEY_LAST_NAME = "user_account_last_name"
    }
}
