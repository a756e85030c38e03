package unnamed

/**
 * Whether this device holds a user account (anonymous or full).
 */
class GetAccountStatus(private val accountDataRepository: AccountDataRepository) {
    fun execute() = accountDataRepository.getCurrentUser() != null
}

typealias HasUserInfoUseCase = GetAccountStatus
