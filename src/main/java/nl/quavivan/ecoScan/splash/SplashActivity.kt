/*
 * Splash screen that serves as the view for a presenter. It shows a progress bar and OK dialogs
 * when the presenter asks, and passes its onStart and onStop calls on to the presenter. The
 * presenter field is lateinit, so it must be assigned before onStart runs or the access throws.
 */
package nl.quavivan.ecoScan.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import nl.quavivan.ecoScan.R
import unnamed.ActivityInitBinding
import unnamed.AppLogger
import unnamed.SplashPresenter
import unnamed.SplashView

class SplashActivity : BaseSplashActivity(), SplashView {

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, SplashActivity::class.java)
        }
    }

    lateinit var presenter: SplashPresenter

    override val view = this

    private lateinit var binding: ActivityInitBinding

    /**
     * The callback runs only when OK is pressed. Dismissing the dialog any other way, such as with
     * back, never invokes it.
     */
    override fun showMessage(message: String, onClick: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) {_, _ -> onClick.invoke() }
            .show()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.debug("TESTTTT")

        // The binding is assigned here, so showProgress called before onCreate would throw on the
        // lateinit field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_init)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}
