package unnamed

interface ValidationPresenterContract {
    fun onScreenStopped()
    fun onScreenStarted()

    fun onImproveAdviceClicked()
    /**
     * The improve-advice dialog was answered; a cancel gives false with empty email and message.
     */
    fun onImproveAdviceAnswered(resultPositive: Boolean, email: String, message: String)

    fun onValidateClicked()
}
