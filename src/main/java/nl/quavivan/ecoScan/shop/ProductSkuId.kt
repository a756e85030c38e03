package nl.quavivan.ecoScan.shop

/**
 * The shop's in-app products and the scan credits each one adds.
 */
enum class ProductSkuId(val id: String, val credits: Int) {
    SCANS_10("scans_10", 10),
    SCANS_50("scans_50", 50),
    SCANS_UNLIMITED("scans_unlimited", Int.MAX_VALUE);

    companion object {
        fun fromString(sku: String): ProductSkuId? = values().firstOrNull { it.id == sku }
    }
}
