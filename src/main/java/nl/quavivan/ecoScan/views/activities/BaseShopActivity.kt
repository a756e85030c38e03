package nl.quavivan.ecoScan.views.activities

import android.os.Bundle
import unnamed.Components

/**
 * Injects ShopActivity from the object graph before its onCreate.
 */
abstract class BaseShopActivity : AbstractMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectShopActivity(this as ShopActivity)
        super.onCreate(savedInstanceState)
    }
}
