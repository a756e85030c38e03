/*
 * Declares what a city list view offers: titles, load, retry and close actions, messages, progress
 * and the selected location.
 */
package unnamed

interface CityListViewState {
    fun getSubtitle(): String

    fun getTitle(): String

    fun onClose()

    fun onLoad()

    fun onRetry()

    fun showMessage(messageId: Int?, message: String)

    fun showProgress()

    fun hideProgress()

    fun getSelectedLocation(): SelectedLocation?
}
