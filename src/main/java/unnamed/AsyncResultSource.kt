/*
 * Suspending source that returns fetched data wrapped in a Result.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result

internal interface AsyncResultSource {
    suspend fun fetch(): Result<FetchedData>
}
