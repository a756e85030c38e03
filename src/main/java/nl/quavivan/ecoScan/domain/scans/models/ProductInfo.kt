/*
 * Parcelable record of a product: system and display names, popularity, category and synonyms,
 * with the Parcelable code generated by @Parcelize.
 */
package nl.quavivan.ecoScan.domain.scans.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductInfo(
    val systemName: String,
    val displayName: String,
    val popularity: Int,
    val productCategory: String,
    val synonyms: List<String>
) : Parcelable
