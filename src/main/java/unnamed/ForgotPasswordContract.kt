/*
 * Lifecycle start and stop hooks, plus the form's submit action.
 */
package unnamed

interface ForgotPasswordContract {
    fun onStart()
    fun onStop()
    fun onSubmit()
}
