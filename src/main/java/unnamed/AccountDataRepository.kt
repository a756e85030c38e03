package unnamed

interface AccountDataRepository {
    /**
     * The signed-in user, or null when this device has no account.
     */
    fun getCurrentUser(): User?

    fun saveUser(user: User)

    fun clearUserAccount()
}
