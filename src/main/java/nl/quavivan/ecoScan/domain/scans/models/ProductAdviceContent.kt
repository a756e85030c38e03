/*
 * Title and description of one piece of advice, usable as a ProductInfoValue.
 */
package nl.quavivan.ecoScan.domain.scans.models

import androidx.annotation.Keep
import unnamed.ProductInfoValue

@Keep
data class ProductAdviceContent(
    val title: String,
    val description: String,
) : ProductInfoValue
