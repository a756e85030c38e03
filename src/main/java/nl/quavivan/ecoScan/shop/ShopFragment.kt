/*
 * Runs the in-app shop screen: it lists purchasable products from the billing service, starts
 * purchases and offers a rewarded video ad through the header tile. onViewCreated sets up the
 * adapter, clears the list into a loading state, opens the billing connection and starts loading
 * an ad. Once billing setup succeeds, earlier purchases are restored into local storage and
 * product details are queried. Those details are posted to the main thread and turned into a
 * header plus one tile per product. Purchase updates save each bought product, log an analytics
 * event looked up in the current items list, and acknowledge the purchase if it is not yet
 * acknowledged.
 */
package nl.quavivan.ecoScan.shop

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentShopBinding
import nl.quavivan.ecoScan.shop.ShopAdapter
import nl.quavivan.ecoScan.shop.ShopItem
import nl.quavivan.ecoScan.shop.ShopHeaderItem
import nl.quavivan.ecoScan.shop.ShopSkuItem
import nl.quavivan.ecoScan.shop.ShopSpacingDecoration
import nl.quavivan.ecoScan.shop.BaseFragment
import nl.quavivan.ecoScan.shop.HasPurchasedItem
import nl.quavivan.ecoScan.shop.PurchaseRewardedVideo
import nl.quavivan.ecoScan.shop.PurchaseScanUpgrade
import unnamed.PurchaseRepositoryWrapper
import unnamed.AppLogger
import nl.quavivan.ecoScan.shop.ProductSkuId
import nl.quavivan.ecoScan.shop.ProductSkuIds

/**
 * The fragment is its own purchase, acknowledgement and connection listener, so the billing client
 * built in setupBillingClient reports straight back into these overrides.
 */
class ShopFragment : BaseFragment(), PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
		BillingClientStateListener {

	private lateinit var binding: FragmentShopBinding
	private lateinit var billingClient: BillingClient
	private var adapter: ShopAdapter? = null
	/**
	 * Replaced as a whole by clearSkuList and populateSkus, and clearSkuList assigns it in
	 * onViewCreated before any billing callback reads it. recordPurchaseAnalytics searches it, so
	 * only products in the latest list are logged.
	 */
	private lateinit var items: MutableList<ShopItem>

	@Inject
	lateinit var hasPurchasedItem: HasPurchasedItem

	@Inject
	lateinit var purchaseScanUpgrade: PurchaseScanUpgrade

	@Inject
	lateinit var purchaseRewardedVideo: PurchaseRewardedVideo

	@Inject
	lateinit var savePurchase: PurchaseRepositoryWrapper
	/**
	 * Null until an ad loads, after a load failure and once an ad has been shown; the header click
	 * checks it to choose between showing the ad and a not-ready dialog.
	 */
	private var rewardedAd: RewardedAd? = null

	private fun setLoading(isLoading: Boolean) {
		binding.loading = isLoading
	}

	private fun populateSkus(skuDetailsList: List<SkuDetails>) {
		// Without a context the list is not rebuilt, but onSkuDetailsUpdated still clears loading.
		context?.let { ctx ->
			items = mutableListOf<ShopItem>(ShopHeaderItem(ctx))

			skuDetailsList.forEach { skuDetail ->
				val skuId = ProductSkuId.fromString(skuDetail.sku)
				// A sku that ProductSkuId cannot map is never treated as bought.
				val hasBought = skuId != null && hasPurchasedItem.check(skuId)
				// A price of zero or less marks the tile purchased even if it was never bought, so
				// a free product shows the purchased label.
				val purchased = skuDetail.priceAmountMicros <= 0L || hasBought

				// Case-sensitive removal of the literal text; for example, "Pro (EcoScan)" becomes
				// "Pro " with the space kept.
				val title = skuDetail.title.replace("(EcoScan)", "", false)
				items.add(ShopSkuItem(
						skuDetail,
						title,
						purchased,
						if (purchased) getString(R.string.shop_button_purchased) else getString(R.string.shop_button_buy)
				))
			}

			adapter?.apply {
				this.setItems(this@ShopFragment.items)
				this.notifyDataSetChanged()
			}

			setLoading(false)
		}
	}

	private fun showMessage(message: String) {
		context?.let { ctx ->
			AlertDialogBuilder(ctx)
					.setMessage(message)
					.setPositiveButton(android.R.string.ok, null)
					.show()
		}
	}

	/**
	 * Loading turned on here is turned off in onPurchasesUpdated for every response code.
	 */
	private fun launchBillingFlow(inputSkuDetails: SkuDetails) {
		activity?.let { act ->
			setLoading(true)

			val billingFlowParams = BillingFlowParams.newBuilder()
					.setSkuDetails(inputSkuDetails)
					.build()

			billingClient.launchBillingFlow(act, billingFlowParams)
		}
	}

	private fun handlePurchase(purchase: Purchase) {
		AppLogger.error("Bills -> handlePurchase: ${purchase.purchaseState}")

		// States other than these two are only logged above.
		when (purchase.purchaseState) {
			Purchase.PurchaseState.PURCHASED -> {
				recordPurchaseAnalytics(purchase)

				// Only unacknowledged purchases are sent, and the response is only logged in
				// onAcknowledgePurchaseResponse.
				if (!purchase.isAcknowledged) {
					val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.purchaseToken)
							.build()
					billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
				}
			}
			Purchase.PurchaseState.PENDING -> {
				showMessage(getString(R.string.shop_module_response_result_pending))
			}
		}
	}

	private fun startRewardedAdLoad() {
		loadRewardedAd()
	}

	private fun setupBillingClient() {
		context?.let {
			// enablePendingPurchases is what lets PENDING purchases reach handlePurchase and its
			// pending message.
			billingClient = BillingClient.newBuilder(it)
					.enablePendingPurchases()
					.setListener(this)
					.build()

			billingClient.startConnection(this)
		}
	}

	/**
	 * Leaves an empty list with loading shown until product details arrive.
	 */
	private fun clearSkuList() {
		setLoading(true)

		items = ArrayList()

		adapter?.apply {
			this.setItems(this@ShopFragment.items)
			this.notifyDataSetChanged()
		}
	}

	private fun setupAdapter() {
		adapter = ShopAdapter(requireContext(), object : ShopAdapter.OnShopClickListener {
			override fun onShopClick(item: ShopItem) {
				when (item) {
					is ShopHeaderItem -> {
						// On reward the amount is saved and a new ad is requested, because
						// onAdShowedFullScreenContent clears the shown ad.
						rewardedAd?.also { rewAd ->
							rewAd.show(requireActivity(), OnUserEarnedRewardListener { rewardItem ->
								AppLogger.debug("Ads -> User earned the reward.")
								purchaseRewardedVideo.savePurchase(rewardItem.amount)

								loadRewardedAd()
							})
						} ?: run {
							context?.let { ctx ->
								AlertDialogBuilder(ctx)
										.setTitle(R.string.shop_extra_module_rewarded_video_info_not_ready_title)
										.setMessage(R.string.shop_extra_module_rewarded_video_info_not_ready_description)
										.setPositiveButton(android.R.string.ok, null)
										.show()
							}
						}
					}
					else -> {
						// Every non-header tile starts the billing flow with its own sku details.
						launchBillingFlow(item.skuDetails)
					}
				}
			}
		})

		// Two columns, laid out vertically.
		binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

		binding.recyclerView.adapter = adapter
		binding.recyclerView.addItemDecoration(ShopSpacingDecoration(16))
	}

	private fun loadRewardedAd() {
		context?.also { ctx ->
			val adRequest = AdRequest.Builder().build()

			RewardedAd.load(ctx, getString(R.string.banner_ad_rewarded_video), adRequest, object : RewardedAdLoadCallback() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					AppLogger.error("Ads -> Error receiving ad: ${adError.message}")
					rewardedAd = null
				}

				override fun onAdLoaded(ad: RewardedAd) {
					AppLogger.debug("Ad was loaded.")
					ad.fullScreenContentCallback = object : FullScreenContentCallback() {
						override fun onAdDismissedFullScreenContent() {
							AppLogger.debug("Ads -> Ad was dismissed.")
						}

						override fun onAdFailedToShowFullScreenContent(adError: AdError) {
							AppLogger.error("Ads -> Ad failed to show.")
						}

						override fun onAdShowedFullScreenContent() {
							AppLogger.debug("Ads -> Ad showed fullscreen content.")
							// A shown ad cannot be reused
							rewardedAd = null
						}
					}

					// Stored only after the full-screen callback is attached, so the shown-ad
					// reset is always in place.
					rewardedAd = ad
				}
			})
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentShopBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onPurchasesUpdated(responseResult: BillingResult, purchases: MutableList<Purchase>?) {
		when (responseResult.responseCode) {
			// queryInAppSkuDetails runs once per purchase and rebuilds the list so newly bought
			// products show as purchased; a null list does nothing here.
			BillingClient.BillingResponseCode.OK -> purchases?.forEach { purchase ->
				handlePurchase(purchase)
				queryInAppSkuDetails()
			}
			BillingClient.BillingResponseCode.USER_CANCELED -> {
				showMessage(getString(R.string.shop_module_response_result_canceled))
			}
			else -> {
				// Handle any other error codes.
				showMessage(getString(R.string.shop_module_response_result_not_ok, responseResult.responseCode))
			}
		}

		// Clears the loading set by launchBillingFlow, whatever the response code.
		setLoading(false)
	}

	override fun onAcknowledgePurchaseResponse(responseResult: BillingResult) {
		AppLogger.error("Bills -> onAcknowledgePurchaseResponse")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupAdapter()
		clearSkuList()
		setupBillingClient()
		startRewardedAdLoad()
	}

	override fun onBillingSetupFinished(responseResult: BillingResult) {
		AppLogger.debug("Billing -> onBillingSetupFinished")
		// On any other code nothing is queried, so the list stays empty with loading shown.
		if (responseResult.responseCode == BillingClient.BillingResponseCode.OK) {
			// The BillingClient is ready. You can query purchases here.
			billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { responseResult2, purchaseList ->
				restorePurchases(responseResult2, purchaseList)
			}

			queryInAppSkuDetails()
		}
	}

	override fun onBillingServiceDisconnected() {
		AppLogger.error("Billing -> onBillingServiceDisconnected")
	}

	/**
	 * Ignores the response code and uses only the list. A purchase is handled sku by sku, and
	 * products already reported by hasPurchasedItem are skipped, so each restored product is saved
	 * once.
	 */
	private fun restorePurchases(responseResult2: BillingResult, purchaseList: MutableList<Purchase>?) {
		purchaseList?.forEach { purchase ->
			purchase.skus.forEach { purchasedSkuId ->
				ProductSkuId.fromString(purchasedSkuId)?.also { productSkuId ->
					if (hasPurchasedItem.check(productSkuId)) {
						// Skips only this sku; the loops carry on with the rest.
						return@also
					}

					purchaseScanUpgrade.save(productSkuId)
					savePurchase.save(productSkuId)
				}
			}
		}
	}

	private fun queryInAppSkuDetails() {
		val skuList = arrayListOf<String>()
		// Only the in-app skus listed by ProductSkuIds are requested.
		skuList.addAll(ProductSkuIds.inApp(BillingClient.SkuType.INAPP))

		val params = SkuDetailsParams.newBuilder()
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()

		billingClient.querySkuDetailsAsync(params.build(), ::onSkuDetailsResponse)
	}

	private fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
		when (billingResult.responseCode) {
			// Other response codes are dropped, leaving the current list and loading state
			// unchanged.
			BillingClient.BillingResponseCode.OK -> {
				// success! Go to UI thread check and go to UI
				Handler(Looper.getMainLooper()).post { onSkuDetailsUpdated(this, skuDetailsList ?: emptyList()) }
			}
		}
	}

	/**
	 * Takes the fragment explicitly and applies the new list, then ensures loading is off even
	 * when populateSkus had no context.
	 */
	private fun onSkuDetailsUpdated(fragment: ShopFragment, mSkuDetailsList: List<SkuDetails>) {
		fragment.populateSkus(mSkuDetailsList)
		fragment.setLoading(false)
	}

	private fun recordPurchaseAnalytics(purchase: Purchase) {
		// Each sku is saved locally whether or not it appears in items; only the analytics event
		// depends on the lookup below.
		purchase.skus.forEach { skuInput ->
			ProductSkuId.fromString(skuInput)?.also { productSkuId ->
				purchaseScanUpgrade.save(productSkuId)
				savePurchase.save(productSkuId)
			}

			// Matched against the shown items by id, so a sku missing from the current list gets
			// no analytics event.
			val skuData = items.firstOrNull { it.id == skuInput }
			if (skuData != null) {
				val bundle = Bundle()
				bundle.putString(FirebaseAnalytics.Param.CURRENCY, skuData.currency)
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, skuData.id)
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, skuData.title)
				bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Shop")
				// Quantity is always reported as the string "1" for each sku.
				bundle.putString(FirebaseAnalytics.Param.QUANTITY, "1")
				bundle.putDouble(FirebaseAnalytics.Param.PRICE, skuData.price)
				bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)

				FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
			}
		}
	}
}
