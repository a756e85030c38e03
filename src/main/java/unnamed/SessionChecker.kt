package unnamed

import android.content.Context

class SessionChecker(private val onboardingDataRepository: OnboardingDataRepository) {
    /**
     * True once a login, registration or anonymous registration has completed.
     */
    fun isLoggedIn() = onboardingDataRepository.isCompleted()

    companion object {
        fun get(context: Context) = SessionChecker(LocalOnboardingDataRepository(context))
    }
}
