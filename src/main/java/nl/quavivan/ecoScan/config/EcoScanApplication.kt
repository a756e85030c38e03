/*
 * Application subclass that, when the process starts, turns on crash report collection and then
 * sets up the mobile ads SDK with a fixed list of test device IDs. After that it calls a defaults
 * hook. The ads SDK reports that it is ready asynchronously, through a callback routed to a
 * private handler.
 */
package nl.quavivan.ecoScan.config

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.BaseApplication

class EcoScanApplication : BaseApplication() {

    /* Class methods */
    private fun initializeAds() {
        // Devices that are served test ads
        val testDevices = listOf(
            "3DE5FD63BF4A43A0115ED89BF76FA773",
            "58B9F05D558F23F20EB81FBF370E90AD",
            "D3B300FDEF2F60A6B3B418F8A994F1EE",
            "55E152671A42B14351C210F9497CE4AC",
            "865A65B1B8A72888BC8F57F7DF31AF27"
        )
        // Setting the request configuration before initialize means the test device list is in
        // effect from the first ad request.
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDevices).build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(this) { status -> onAdsInitialized(status) }
    }

    private fun enableCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /* Base class overrides */
    override fun onCreate() {
        // The base class setup runs first, and crash collection is enabled before the ads setup,
        // so a crash during the later steps falls within collection.
        super.onCreate()
        enableCrashlytics()
        initializeAds()
        initDefaults()
    }

    /* Listeners callbacks */
    private fun onAdsInitialized(status: InitializationStatus?) {
    }

    private fun initDefaults() {
    }
}
