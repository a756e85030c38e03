/*
 * Checks that a VIEW intent carrying a barcode link sends ValidateBarcodeActivity on to
 * ProductActivity. It then checks that ProductActivity, started with that same intent, forwards
 * the product it found to LocationActivity. Before any activity is built, setup saves a newly
 * registered user and marks onboarding complete, so the entry screen takes the signed-in path. The
 * second half polls the main looper for up to 20 seconds because the product lookup finishes
 * asynchronously.
 */
package nl.quavivan.ecoScan.presentation.validateBarcode

import android.content.Intent
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.LocalOnboardingDataRepository
import unnamed.TestServer

/** Job 34: a barcode link opens the product screen, which looks the catalogue product up for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class BarcodeLinkTest {

    @Test
    fun barcodeLinkOpensTheProductScreenForItsProduct() {
        val context = RuntimeEnvironment.getApplication()
        // registerAnonymous is a suspend call, so it runs inside runBlocking. The `!!` on data
        // makes a failed registration fail here, not somewhere later in the flow.
        LocalAccountDataRepository(context).saveUser(runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! })
        LocalOnboardingDataRepository(context).setCompleted(true)
        val link = Uri.parse("https://www.ecoscan.example/validate-barcode?barcode=2000000000015")

        val entry = Robolectric.buildActivity(ValidateBarcodeActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // nextStartedActivity takes the started intent off Robolectric's queue, so a second read
        // would give null.
        val productIntent = shadowOf(entry).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, productIntent.component?.className)

        // A link is a QR code: once found, its product goes straight on to the location step.
        val product = Robolectric.buildActivity(ProductActivity::class.java, productIntent).setup().get()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        // Each round first runs the posted main-thread work and then checks for a started
        // activity. The loop ends at the first intent or after 20 s; after a timeout, next is
        // still null and the assertion below fails.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(product).nextStartedActivity
        }
        assertEquals(LocationActivity::class.java.name, next?.component?.className)
        // The intent_products extra holds the list passed on. Expecting exactly one display name
        // shows that the link led to the bottle alone.
        val products = next!!.getParcelableArrayListExtra<ProductInfo>("intent_products")!!
        assertEquals(listOf("Plastic bottle"), products.map { it.displayName })
    }
}
