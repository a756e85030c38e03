/*
 * Exposes a mutable, nullable city info slot that implementers hold.
 */
package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo

interface CityInfoHolder {
    var cityInfo: CityInfo?
}
