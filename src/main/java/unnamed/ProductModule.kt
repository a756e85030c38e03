/*
 * Supplies the scan result navigator, built around the given product activity.
 */
package unnamed

import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity

class ProductModule(private val activity: ProductActivity) {
    fun provideNavigator(): ScanResultNavigator = ProductActivityNavigator(activity)
}
