package unnamed

interface CityListView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showList()

    fun showEmpty()

    /**
     * Takes a flag, unlike the paired show and hide loading calls.
     */
    fun setRefreshing(isRefreshing: Boolean)
}
