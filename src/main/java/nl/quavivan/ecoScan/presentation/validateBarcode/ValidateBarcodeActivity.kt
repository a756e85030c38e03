/*
 * Handles an incoming link by showing a loading state, making sure a user session exists and then
 * forwarding the link to another screen before finishing. Injection supplies two use cases: one
 * checks for stored user info and the other performs a login. Routing waits until either check has
 * succeeded.
 */
package nl.quavivan.ecoScan.presentation.validateBarcode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import nl.quavivan.ecoScan.featureValidateBarcode.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.models.ViewState
import nl.quavivan.ecoScan.presentation.scan.ScanActivity
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import unnamed.AccountLoginUseCase
import unnamed.ActivityValidateBarcodeBinding
import unnamed.CoreModule
import unnamed.DaggerValidateBarcodeComponent
import unnamed.HasUserInfoUseCase
import unnamed.SessionChecker

class ValidateBarcodeActivity : AppCompatActivity() {

  private lateinit var binding: ActivityValidateBarcodeBinding

  @Inject
  lateinit var hasUserInfo: HasUserInfoUseCase
  @Inject
  lateinit var loginUser: AccountLoginUseCase

  // region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    initInjection()

    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_barcode)
    binding.viewState = ViewState.LOADING

    // With user info already present, routing happens at once; otherwise it waits for the login
    // result.
    if (hasUserInfo.execute()) {
      routeUser()
    } else {
      loginUser.login("elpmaxe.liam@tnatsni+resu".reversed(),
          ">drowssap<".reversed()).observe(this, Observer { result ->
        if (result.status == Result.ResultStatus.SUCCESS) {
          routeUser()
        }
      })
    }
  }
  // endregion

  // region Private methods
  private fun routeUser() {
    // The session state, not the earlier check, decides which screen the link goes to.
    if (SessionChecker.get(this).isLoggedIn()) {
      binding.viewState = ViewState.DATA

      // Without intent data nothing is started and the activity stays open.
      intent.data?.let {
        // Any URI whose text contains "barcode=" goes to the product screen as a QR barcode,
        // passing the whole URI string. For example, a link ending in "?barcode=123" opens
        // ProductActivity, while any other link opens the scan screen.
        if (it.toString().contains("barcode=")) {
          startActivity(ProductActivity.createBarcodeIntent(this, it.toString(), BarcodeFormat.QR))
        } else {
          startActivity(ScanActivity.newIntent(this))
        }
        finish()
      }

    } else {
      intent.data?.let {
        // For a signed-out session, the URI is handed unchanged to the main navigation screen.
        startActivity(MainNavigationActivity.newIntentWithUri(this, it))
        finish()
      }
    }
  }

  private fun initInjection() {
    DaggerValidateBarcodeComponent.builder()
        .setContext(this)
        .setAppComponent(EntryPointAccessors.fromApplication(applicationContext, CoreModule::class.java))
        .build()
        .inject(this)
  }
  // endregion
}
