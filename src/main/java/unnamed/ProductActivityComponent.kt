/*
 * Sets out how the product activity gets its dependencies: the builder takes the core module, a
 * context and the product module, then builds a component that injects the activity.
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity

interface ProductActivityComponent {

    interface Builder {
        fun setAppComponent(appComponent: CoreModule): Builder
        fun setContext(context: Context): Builder
        fun setModule(module: ProductModule): Builder
        fun build(): ProductActivityComponent
    }

    fun inject(productActivity: ProductActivity)
}
