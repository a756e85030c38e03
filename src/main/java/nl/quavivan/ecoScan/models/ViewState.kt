/*
 * Three view states, kept by @Keep from shrinking tools.
 */
package nl.quavivan.ecoScan.models

import androidx.annotation.Keep

@Keep
enum class ViewState {
    DATA, ERROR, LOADING
}
