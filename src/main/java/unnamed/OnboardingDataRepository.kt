package unnamed

interface OnboardingDataRepository {
    /**
     * True once the user has signed in, registered or continued anonymously after onboarding.
     */
    fun isCompleted(): Boolean

    fun setCompleted(completed: Boolean)
}
