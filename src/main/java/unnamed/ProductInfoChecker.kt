package unnamed

/**
 * Handed to the scanner by the object graph over the device's scan counters; the scanner asks it nothing.
 */
class ProductInfoChecker(private val userScanDataRepository: UserScanDataRepository)
