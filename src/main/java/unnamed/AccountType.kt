package unnamed

/**
 * Sent by name as a scan's privacy type: a user with an e-mail address, an anonymous one, or none.
 */
enum class AccountType {
    REGISTERED,
    ANONYMOUS,
    UNKNOWN
}
