package unnamed

/**
 * Where the Home screen leads: the scan tab, adding a city, upgrading the account, and login
 * after logout.
 */
interface DashboardNavigator {
    fun openScanning()
    fun openAddCity()
    fun openUpgradeAccount()
    fun openLogin()
}
