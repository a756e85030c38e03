/*
 * A callable use case returning whatever the onboarding repository reports about completion.
 */
package unnamed

class CheckOnboardingCompleted(private val onboardingDataRepository: OnboardingDataRepository) {
    operator fun invoke() = onboardingDataRepository.isCompleted()
}
