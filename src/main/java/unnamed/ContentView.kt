/*
 * View contract: clear, refresh, reset, hide or dismiss it, show messages, and read its texts and
 * lifecycle owner.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface ContentView {
    fun clear()
    fun refresh()
    fun reset()
    fun hide()
    fun dismiss()
    fun showMessage(message: Int?, extra: String?)

    val title: String
    val subtitle: String
    val hint: String
    val settings: LifecycleOwner
    val label: String
    val isEnabled: Boolean
}
