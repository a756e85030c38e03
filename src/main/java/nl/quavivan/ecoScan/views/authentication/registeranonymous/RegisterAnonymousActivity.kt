/*
 * Shows the anonymous-registration screen and acts as the view that RegisterAnonymousPresenter
 * drives through RegisterAnonymousContract. onCreate inflates the layout with data binding,
 * onStart starts the presenter and onStop stops it. The presenter's showLoading and showError swap
 * the screen between the input layout and the progress bar.
 */
package nl.quavivan.ecoScan.views.authentication.registeranonymous

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.ActivityAuthenticationRegisterAnonymousBinding
import unnamed.BaseView
import unnamed.RegisterAnonymousContract
import unnamed.RegisterAnonymousPresenter

class RegisterAnonymousActivity : BaseRegisterAnonymousActivity(), RegisterAnonymousContract {
	@Inject
	lateinit var presenter: RegisterAnonymousPresenter
	/**
	 * lateinit, so any view method that runs before onCreate assigns it throws instead of silently
	 * doing nothing.
	 */
	private lateinit var binding: ActivityAuthenticationRegisterAnonymousBinding

	companion object {
		fun createIntent(activity: Activity): Intent {
			return Intent(activity, RegisterAnonymousActivity::class.java)
		}
	}

	override fun showLoading() {
		// GONE removes the input layout from the layout pass, while showError hides the progress
		// bar with INVISIBLE, which keeps its space.
		binding.inputLayout.visibility = View.GONE
		binding.progressBar.visibility = View.VISIBLE
	}

	override fun showError(code: Int?, message: String?) {
		// With no message from the presenter, a general error text is shown instead; the code
		// argument is not read here. The layout that showLoading hid comes back with the error.
		binding.inputLayout.visibility = View.VISIBLE
		binding.progressBar.visibility = View.INVISIBLE
		binding.inputLayout.error = message ?: getString(R.string.error_message_general)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.binding = DataBindingUtil.setContentView(
			this, R.layout.activity_authentication_register_anonymous
		)
	}

	override fun onStart() {
		super.onStart()
		presenter.start()
	}

	override fun onStop() {
		// The presenter stops before super.onStop, the reverse of onStart, where it starts after
		// super.onStart.
		presenter.stop()
		super.onStop()
	}

	override fun getViewContract(): BaseView {
		return this
	}

	override fun getContentType(): String {
		return "Authentication - register anonymous account"
	}
}
