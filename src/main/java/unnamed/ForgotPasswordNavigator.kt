package unnamed

interface ForgotPasswordNavigator {
    /**
     * The code is on its way: opens the screen where it is entered.
     */
    fun openResetPassword()
}
