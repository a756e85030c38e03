/*
 * Records purchased SKU ids as one string set in SharedPreferences and answers whether an id has
 * been bought.
 */
package unnamed

import android.content.Context

class LocalPurchaseDataRepository(private val context: Context) : PurchaseDataRepository {

    override fun savePurchase(skuId: String) {
        val purchased = PreferenceHelper.preferences(context).getStringSet(KEY_PURCHASED_SKUS, emptySet())!!
        // purchased + skuId builds a new set instead of changing the one getStringSet returned,
        // which SharedPreferences requires. A repeated id leaves the set unchanged.
        PreferenceHelper.preferences(context).edit().putStringSet(KEY_PURCHASED_SKUS, purchased + skuId).apply()
    }

    override fun isPurchased(skuId: String) =
        PreferenceHelper.preferences(context).getStringSet(KEY_PURCHASED_SKUS, emptySet())!!.contains(skuId)

    companion object {
        private const val KEY_PURCHASED_SKUS = "purchase_purchased_skus"
    }
}
