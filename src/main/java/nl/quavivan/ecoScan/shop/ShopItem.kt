package nl.quavivan.ecoScan.shop

import android.content.Context
import com.android.billingclient.api.SkuDetails

/**
 * A tile of the shop. The header (the rewarded video) sells nothing; every other tile sells its SKU.
 */
open class ShopItem(private val details: SkuDetails?) {
    val skuDetails: SkuDetails
        get() = details ?: throw IllegalStateException("The header sells nothing")
    val id: String
        get() = details?.sku.orEmpty()
    open val title: String
        get() = details?.title.orEmpty()
    val currency: String
        get() = details?.priceCurrencyCode.orEmpty()
    val price: Double
        get() = (details?.priceAmountMicros ?: 0L) / 1_000_000.0
}

/**
 * The rewarded-video tile on top of the shop; its texts come from the screen's resources.
 */
class ShopHeaderItem(@Suppress("UNUSED_PARAMETER") context: Context) : ShopItem(null)

/**
 * One product; title is the store's title without the app's name, buttonText reads buy or purchased.
 */
class ShopSkuItem(
    skuDetails: SkuDetails,
    override val title: String,
    val purchased: Boolean,
    val buttonText: String,
) : ShopItem(skuDetails)
