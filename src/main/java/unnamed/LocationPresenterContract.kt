package unnamed

interface LocationPresenterContract {

    fun start()

    fun onDestroy()

    fun onSettingsClicked()

    fun findLocation()

    fun showEmpty()

    /**
     * permanently is true when the system will not ask again, so only the settings can grant it.
     */
    fun onLocationPermissionDenied(permanently: Boolean)
}
