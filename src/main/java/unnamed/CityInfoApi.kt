/*
 * Retrofit interface that fetches the maintenance document, relative to the client's base URL, by
 * a suspending call.
 */
package unnamed

import nl.dalsatra.android.core.data.network.models.s3.MaintenanceResponseBody
import retrofit2.http.GET

interface CityInfoApi {
    @GET("storage/maintenance.json")
    suspend fun getMaintenance(): MaintenanceResponseBody
}
