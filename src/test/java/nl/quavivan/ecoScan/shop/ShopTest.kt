/*
 * Runs ShopActivity against a BillingClient whose static fields script the billing answers and
 * record acknowledged tokens. These fields outlive a single test, so resetBilling puts them back
 * after each one. openShop builds the activity and idles the main looper until the catalogue rows
 * exist. Row 0 holds the rewarded-video button and rows 1 to 3 hold the products. buy taps a row,
 * reads and dismisses the dialog it raised and returns its message, and answer installs the reply
 * the next purchase gets.
 */
package nl.quavivan.ecoScan.shop

import android.app.Dialog
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.function.BiConsumer
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.views.activities.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LocalPurchaseDataRepository
import unnamed.ProductDataStore

/** Jobs 29-31: the shop lists the catalogue, answers purchases, restores earlier ones and rewards a video. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is read when the test instance is built, before any test changes it, so resetBilling
     * can restore the default answer; the first buy in the first test expects that answer to mean
     * cancelled.
     */
    private val cancelled = BillingClient.purchaseAnswer

    @After
    fun resetBilling() {
        // Without this reset, a scripted answer, an earlier purchase or an acknowledged token from
        // one test would still be there in the next.
        BillingClient.purchaseAnswer = cancelled
        BillingClient.earlierPurchases.clear()
        BillingClient.acknowledgedTokens.clear()
    }

    @Test
    fun buyingAnswersCancelledFailedPendingAndPaid() {
        val shop = openShop()
        // Four rows: the rewarded-video header plus three products.
        assertEquals(4, shop.adapter!!.itemCount)
        assertEquals("10 extra scans", text(shop, 1, R.id.text_title).trim())
        assertEquals("€ 0,99", text(shop, 1, R.id.text_price))
        assertEquals("€ 9,99", text(shop, 3, R.id.text_price))

        assertEquals(context.getString(R.string.shop_module_response_result_canceled), buy(shop, 1))
        answer(BillingClient.BillingResponseCode.ERROR, 0)
        // ERROR is response code 6 in the billing library, and the not-ok message is expected to
        // carry that number.
        assertEquals(context.getString(R.string.shop_module_response_result_not_ok, 6), buy(shop, 1))
        // An OK code with purchase state 4 (pending) must produce the pending message, not
        // credits.
        answer(BillingClient.BillingResponseCode.OK, 4)
        assertEquals(context.getString(R.string.shop_module_response_result_pending), buy(shop, 1))
        // OK with state 0 completes the purchase: 10 credits are stored, the SKU is marked bought,
        // its token is acknowledged once, and the row's button turns into a disabled "purchased".
        answer(BillingClient.BillingResponseCode.OK, 0)
        buy(shop, 1)
        assertEquals(10, ProductDataStore(context).credits)
        assertTrue(LocalPurchaseDataRepository(context).isPurchased("scans_10"))
        assertEquals(listOf("token-scans_10"), BillingClient.acknowledgedTokens)
        assertEquals(context.getString(R.string.shop_button_purchased), text(shop, 1, R.id.button_buy))
        assertFalse(shop.row(1).findViewById<Button>(R.id.button_buy).isEnabled)
    }

    @Test
    fun anEarlierPurchaseIsRestoredOnce() {
        // The earlier purchase must be in place before the shop opens, because the shop restores
        // purchases as it starts.
        BillingClient.earlierPurchases.add(purchase("scans_50", 0))
        openShop()
        // The shop is opened a second time to prove the restore counts once: 50 credits, not 100.
        val shop = openShop()
        assertEquals(50, ProductDataStore(context).credits)
        assertEquals(context.getString(R.string.shop_button_purchased), text(shop, 2, R.id.button_buy))
    }

    @Test
    fun theHeaderShowsARewardedVideoUntilNoneIsLoaded() {
        val shop = openShop()
        shop.row(0).findViewById<Button>(R.id.button_buy).performClick()
        // The first tap plays the loaded video, and its reward lands as credits.
        assertEquals(RewardedAd.REWARD_AMOUNT, ProductDataStore(context).credits)
        // With no video loaded any more, the second tap shows the not-ready dialog instead of
        // adding credits.
        shop.row(0).findViewById<Button>(R.id.button_buy).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.shop_extra_module_rewarded_video_info_not_ready_description),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    private fun openShop(): RecyclerView {
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.recycler_view)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test on it.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(shop: RecyclerView, position: Int, id: Int) = shop.row(position).findViewById<TextView>(id).text.toString()

    /** Taps a product's buy button and returns the message the shop then shows. */
    private fun buy(shop: RecyclerView, position: Int): String? {
        shop.row(position).findViewById<Button>(R.id.button_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The result is null when no dialog was shown, and then the method returns null.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        val message = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        // Dismissing closes the message, so the dialog does not stay over the shop for the next
        // tap.
        dialog?.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /** Sets billing to answer with the code and a purchase in the given state (0 purchased, 4 pending). */
    private fun answer(code: Int, state: Int) {
        // The callback answers synchronously, with a single purchase for the SKU that was tapped,
        // so the listener runs during the click itself.
        BillingClient.purchaseAnswer = BiConsumer { sku, listener ->
            listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(),
                mutableListOf(purchase(sku.sku, state)))
        }
    }

    /**
     * The purchase token is "token-" plus the SKU, and the first test asserts exactly that
     * acknowledged token.
     */
    private fun purchase(sku: String, state: Int) =
        Purchase("""{"productIds":["$sku"],"purchaseState":$state,"purchaseToken":"token-$sku"}""", "")
}
