package nl.quavivan.ecoScan.shop

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LocalPurchaseDataRepository
import unnamed.ProductDataStore
import unnamed.PurchaseRepositoryWrapper

/** Scan credits from the shop, kept on the device. */
@RunWith(RobolectricTestRunner::class)
class PurchaseBookkeepingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val purchases = LocalPurchaseDataRepository(context)
    private val scans = ProductDataStore(context)

    @Test
    fun aBoughtSkuIsCountedOnce() {
        // As the shop restores a purchase: only a product not bought yet adds its credits.
        repeat(2) {
            if (!HasPurchasedItem(purchases).check(ProductSkuId.SCANS_10)) {
                PurchaseScanUpgrade(scans).save(ProductSkuId.SCANS_10)
                PurchaseRepositoryWrapper(purchases).save(ProductSkuId.SCANS_10)
            }
        }
        assertEquals(10, scans.credits)
    }

    @Test
    fun rewardedCreditsAddUp() {
        PurchaseRewardedVideo(scans).savePurchase(1)
        PurchaseRewardedVideo(scans).savePurchase(3)
        assertEquals(4, scans.credits)
    }
}
