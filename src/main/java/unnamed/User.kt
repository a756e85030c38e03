package unnamed

/**
 * The signed-in user as the webservice returns it.
 */
data class User(
    val userId: Long,
    val userToken: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?
)
