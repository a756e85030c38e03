package unnamed

import nl.quavivan.ecoScan.domain.scans.models.WasteContainerInfo

/**
 * The waste containers of an advice, shown together in one ADVICES row.
 */
data class WasteContainerInfoValue(val wasteContainers: List<WasteContainerInfo>) : ProductInfoValue
