/*
 * Default state flags: every one reports false except isPressed; NoViewState keeps all defaults.
 */
package unnamed

interface ViewState2 {
    fun isChecked(): Boolean {
        return false
    }
    fun isSelected(): Boolean {
        return false
    }
    fun isEnabled(): Boolean {
        return false
    }
    fun isVisible(): Boolean {
        return false
    }
    fun isFocused(): Boolean {
        return false
    }
    fun isPressed(): Boolean {
        return true
    }

    fun isEmpty(): Boolean {
        return false
    }

    object NoViewState : ViewState2
}
