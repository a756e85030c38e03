package unnamed

/**
 * What the Home screen and its statistics tiles ask of their presenter.
 */
interface ScanStatisticsPresenter {
    fun load()
    fun refresh()
    fun onAddCityClicked()
    fun onGoToScanClicked()
    fun onUpgradeAccountClicked()
    fun logout()
    fun detach()
}
