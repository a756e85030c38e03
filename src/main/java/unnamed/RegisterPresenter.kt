package unnamed

import nl.dalsatra.android.core.extensions.Result

class RegisterPresenter(
    private val view: RegisterContract.View,
    private val navigator: RegisterNavigator,
    private val registerUser: RegisterUserUseCase,
    private val upgradeAccount: UpgradeAccount,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) : RegisterContract.Presenter {

    override fun start() = Unit

    override fun stop() = Unit

    override fun onRegisterClicked() {
        view.dismiss()
        val firstName = view.getFirstName()
        val lastName = view.getHint()
        val email = view.getSubtitle()
        val password = view.getLabel()
        val emailValid = emailValidator.isValidEmail(email)
        val passwordValid = passwordValidator.isValidPassword(password)
        if (!emailValid) view.show()
        if (!passwordValid) view.refresh()
        if (!emailValid || !passwordValid) return

        val result = if (view.isEnabled()) {
            upgradeAccount(firstName, lastName, email, password)
        } else {
            registerUser.registerUser(firstName, lastName, email, password)
        }
        result.observe(view) {
            when (it.status) {
                Result.ResultStatus.LOADING -> view.reset()
                Result.ResultStatus.SUCCESS -> navigator.navigateToMain()
                Result.ResultStatus.ERROR -> {
                    view.clear()
                    view.showMessage(it.errorCode, it.message)
                }
            }
        }
    }

    override fun onLoginClicked() = navigator.openPrivacyPolicy()
}
