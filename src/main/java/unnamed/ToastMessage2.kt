package unnamed

/**
 * A title and message pair shown as a toast.
 */
data class ToastMessage2(val title: String, val message: String) {
    /**
     * Prints under the name ToastMessage, without the 2.
     */
    override fun toString(): String = "ToastMessage(title=$title, message=$message)"
}
