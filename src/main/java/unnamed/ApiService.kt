/*
 * reverseGeocode returns an unexecuted Retrofit Call for the geocode JSON path, with latlng as a
 * query parameter. create builds a new Retrofit on each call, using the base URL from a string
 * resource and a Moshi converter for the response body.
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.data.device.models.google.GeoCodeResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google's geocoding web API; the host is a setting.
 */
interface ApiService {
    /** Reverse lookup: latlng is "LAT,LNG". */
    @GET("maps/api/geocode/json")
    fun reverseGeocode(@Query("latlng") latlng: String): Call<GeoCodeResponse>

    companion object {
        fun create(context: Context): ApiService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.settings_geocode_api_base_url))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
