package unnamed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.Locale

/**
 * The device's last known location from Android's LocationManager, with its city and country
 * from reverse geocoding. Reading state waits for the network, so it is read off the main thread.
 */
class LocationClient(
    private val context: Context,
    private val apiService: ApiService = ApiService.create(context)
) : StateSource {

    override val isReady: Boolean
        get() = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    override val state: LocationInfo?
        @SuppressLint("MissingPermission")
        get() {
            val manager = context.getSystemService(LocationManager::class.java)
            val location = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time } ?: return null
            // Without an answer the place keeps its coordinates only.
            val components = try {
                apiService.reverseGeocode(String.format(Locale.US, "%f,%f", location.latitude, location.longitude))
                    .execute().body()?.results.orEmpty().flatMap { it.addressComponents.orEmpty() }
            } catch (exception: IOException) {
                emptyList()
            }
            return LocationInfo(
                location.latitude,
                location.longitude,
                components.firstOrNull { "locality" in it.types }?.longName,
                components.firstOrNull { "country" in it.types }?.shortName,
            )
        }
}
