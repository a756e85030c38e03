package unnamed

/**
 * Forgets the stored account, so the next start shows onboarding again.
 */
class LogoutUser(
    private val accountDataRepository: AccountDataRepository,
    private val onboardingDataRepository: OnboardingDataRepository
) {
    fun execute() {
        accountDataRepository.clearUserAccount()
        onboardingDataRepository.setCompleted(false)
    }
}
