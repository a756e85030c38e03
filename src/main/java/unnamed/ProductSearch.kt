/*
 * Searches every product from the repository for a term and publishes the outcome as LiveData
 * built by backgroundData. A term matches a product case-insensitively through its display name or
 * synonyms. Matches are ordered by descending popularity, with display name as the tie-breaker.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.dalsatra.android.core.extensions.Result

class ProductSearch(private val scanInfoRepository: ScanRepository) {

    fun searchProducts(searchTerm: String) : LiveData<Result<List<ProductInfo>>> {

        return backgroundData {
            val resource = scanInfoRepository.getAllProducts()
            return@backgroundData when {
                // Terms shorter than two characters succeed with an empty list whatever the
                // repository returned, so "a" yields nothing.
                searchTerm.length < 2 ->  Result.success<List<ProductInfo>>(emptyList())
                resource.status == Result.ResultStatus.SUCCESS -> {
                    val result = (resource.data)?.filter {
                        // Joining the synonyms with "__" lets one contains call test all of them
                        // at once.
                        it.displayName.contains(searchTerm, true)
                                    || it.synonyms.joinToString("__").contains(searchTerm, true)
                    }
                        // Two stable sorts: by popularity (descending), ties by display name
                        ?.sortedWith(ByDisplayNameComparator())
                        ?.sortedWith(ByPopularityComparator())

                    // A successful resource whose data is null still yields an empty success
                    // rather than an error.
                    if (result != null) {
                        Result.success(result)
                    } else {
                        Result.success<List<ProductInfo>>(emptyList())
                    }
                }
                else -> {
                    // Any status other than success gives an error result with no data.
                    Result.error<List<ProductInfo>>()
                }
            }
        }

    }

    /**
     * Sorts by display name in natural String order, which is case-sensitive.
     */
    private class ByDisplayNameComparator : Comparator<ProductInfo> {
        override fun compare(o1: ProductInfo, o2: ProductInfo): Int {
            return compareValues(o1.displayName, o2.displayName)
        }
    }

    /**
     * The arguments are swapped so that higher popularity sorts first, e.g. 9 before 3.
     */
    private class ByPopularityComparator : Comparator<ProductInfo> {
        override fun compare(o1: ProductInfo, o2: ProductInfo): Int {
            return compareValues(o2.popularity, o1.popularity)
        }
    }
}
