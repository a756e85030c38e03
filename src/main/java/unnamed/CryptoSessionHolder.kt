package unnamed

/**
 * The crypto session of this process, in memory only: the key the client made and the id the
 * server gave for it.
 */
object CryptoSessionHolder {

    @Volatile
    private var key: String? = null

    @Volatile
    private var id: String? = null

    fun setSessionKey(sessionKey: String?) {
        key = sessionKey
    }

    fun getSessionKey(): String? = key

    fun setSessionId(sessionId: String?) {
        id = sessionId
    }

    fun getSessionId(): String? = id

    fun hasSession(): Boolean = key != null && id != null
}
