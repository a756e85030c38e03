/*
 * Checks city search, saving the user's city and its separation type, and naming the current
 * location, each against the StubServer through the app's own clients. The use cases answer with
 * LiveData, so await keeps the data observed and idles the main looper until a value other than
 * LOADING arrives. The saving test first registers and stores an anonymous user, whose id keys the
 * entry it finally reads from the server's userCities.json state.
 */
package unnamed

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import nl.dalsatra.android.core.extensions.Result
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** City search, the user's city and the current location against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reading TestServer.server starts the server lazily before any request is made.
     */
    private val http = HttpClientProvision.provide(ServiceModule(), context).okHttpClient.also { TestServer.server }
    private val search = SearchForCity(CityCollectionRepository(CityApiProvider().provideCityApi(context, http)))

    /** The last value once it is no longer LOADING (at most 20 s). */
    private fun <T> LiveData<Result<T>>.await(): Result<T> {
        // An empty observer keeps the LiveData active, since one that starts its work on
        // activation would otherwise never produce a value.
        observeForever { }
        val end = System.currentTimeMillis() + 20_000
        // Loops while there is no value or it is LOADING, up to 20 s; after that value!! fails the
        // test if nothing arrived.
        while ((value == null || value!!.status == Result.ResultStatus.LOADING) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }

    @Test
    fun searchByAWholeNameInAnyOfItsLanguages() {
        // The query is not the official name, yet the only result must be the city officially
        // named Antwerpen.
        val cities = search.searchCities("anvers", "BE").await().data!!
        assertEquals(listOf("Antwerpen"), cities.map { it.officialCityName })
    }

    @Test
    fun anUnknownCityComesBackAsAPlaceholder() {
        val city = search.searchCities("Atlantis", "NL").await().data!!.single()
        // No match still gives one result, which echoes the query with id -1 and country "?".
        assertEquals(listOf(-1L, "Atlantis", "?"), listOf(city.cityId, city.localizedName, city.countryCode))
    }

    @Test
    fun saveTheCityThenChangeItsSeparationType() {
        val moshi = Moshi.Builder().build()
        val encryptionService = EncryptionService()
        val settings = AppSettings(context)
        val api = SecureApiProvision.provide(ServiceModule(), HttpClientProvision.provide(ServiceModule(), context),
            settings, EncryptedConverterFactory(moshi, encryptionService, settings))
        val webservice = RemoteWebserviceRepository(api, encryptionService, moshi)
        val accounts = LocalAccountDataRepository(context)
        val devices = AndroidDeviceInfoProvider(context)
        val user = runBlocking { AccountManagementRepositoryImpl(NetworkDataStore(context), devices, webservice).registerAnonymous().data!! }
        accounts.saveUser(user)
        val repository = CityInfoRepositoryImpl(accounts, devices, webservice)
        val store = CityInfoStore(context)

        val city = CityInfo(1001, "Amsterdam", "Amsterdam", CityMembershipState.UNKNOWN, listOf("Amsterdam"), "NL", 0)
        val saved = SaveCityInfoUseCase(store, repository).execute(city).await().data!!
        // The city goes out as UNKNOWN and comes back as SUPPORT_CITY, and the local store now
        // holds it.
        assertEquals(CityMembershipState.SUPPORT_CITY, saved.cityMembershipState)
        assertEquals(1001L, store.cityInfo!!.cityId)

        assertEquals(Result.ResultStatus.SUCCESS, UpdateCitySortingType(repository)(saved, SeparationType.SOURCE_SEPARATION).await().status)
        val userCities = JSONObject(String(Files.readAllBytes(TestServer.stateDir.resolve("userCities.json"))))
        // The state file maps each user id, as a string, to an object whose sortingType must now
        // hold the new type's name.
        assertEquals("SOURCE_SEPARATION", userCities.getJSONObject(user.userId.toString()).getString("sortingType"))
    }

    @Test
    fun theCurrentLocationIsNamedAfterItsCity() {
        // The permission is granted before the location is simulated, so LocationClient is allowed
        // to read it.
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12; time = 1 })
        // The simulated coordinates must be reported as a known location named Utrecht in NL.
        val result = GetLocationInfo(LocationClient(context), CityInfoStore(context))().await().data!!
        assertEquals(LocationStatus.LOCATION_KNOWN, result.status)
        assertEquals(listOf("Utrecht", "NL"), listOf(result.locationInfo!!.name, result.locationInfo!!.countryCode))
    }
}
