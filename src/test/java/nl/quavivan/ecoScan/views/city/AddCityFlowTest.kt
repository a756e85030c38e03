/*
 * Drives AddCityActivity's navigation graph (city search and city info) under Robolectric against
 * TestServer. Each test instance first registers an anonymous account and stores it locally, and
 * the last test reads the saved city back from the server's userCities.json under that user's id.
 * The helpers open the search, tap the search field's left icon (country picker) or right icon (my
 * location), pick a country from the picker dialog by its code, and type a query until the list's
 * rows are all laid out. Reading the membership text waits for the server's answer.
 */
package nl.quavivan.ecoScan.views.city

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.mukesh.countrypicker.Country
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.CityInfoFragmentArgs
import unnamed.CityInfoStore
import unnamed.LocalAccountDataRepository
import unnamed.TestServer

/** Jobs 10-15: the add-city flow through its real screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AddCityFlowTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This runs when each test instance is built, so every test gets a new anonymous user; !!
     * fails the test if registration fails.
     */
    private val userId = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }
        .also { LocalAccountDataRepository(context).saveUser(it) }.userId

    /**
     * Each call builds a new activity, so one test can open several flows from a clean start.
     */
    private fun start() = Robolectric.buildActivity(AddCityActivity::class.java).setup().get()

    private fun AddCityActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun AddCityActivity.openSearch() = apply {
        findViewById<TextView>(R.id.button_add_city).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap at [x] on the search field (its flag on the left, "my location" on the right). */
    private fun AddCityActivity.tapSearchField(x: Float) {
        val time = SystemClock.uptimeMillis()
        // Only an ACTION_UP is sent, at y 10; x decides which end of the field is hit, and 10_000
        // is taken as past the right edge.
        findViewById<EditText>(R.id.search).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddCityActivity.pickCountry(code: String) {
        tapSearchField(0f)
        // The country list is taken to be the last child of the picker dialog's view.
        val picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ViewGroup
        val list = picker.getChildAt(picker.childCount - 1) as ListView
        // first throws NoSuchElementException if no country in the picker has the code, which
        // fails the test.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Country).code == code }
        list.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddCityActivity.search(text: String): List<String> {
        findViewById<EditText>(R.id.search).setText(text)
        val cities = findViewById<RecyclerView>(R.id.cities)
        // The wait needs as many laid-out children as adapter items, so cityNames, which reads
        // children, sees every row.
        waitUntil("the cities are listed") { cities.adapter!!.itemCount > 0 && cities.childCount == cities.adapter!!.itemCount }
        return cityNames()
    }

    private fun AddCityActivity.cityNames(): List<String> {
        val cities = findViewById<RecyclerView>(R.id.cities)
        return (0 until cities.childCount).map { cities.getChildAt(it).findViewById<TextView>(R.id.city_name).text.toString() }
    }

    private fun AddCityActivity.pickCity(position: Int) {
        // The child index equals the list position only while the list is not scrolled, which
        // holds for these short lists.
        findViewById<RecyclerView>(R.id.cities).getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddCityActivity.membershipText(): String {
        val text = findViewById<TextView>(R.id.membership_state_text)
        // The text stays empty until the membership answer arrives, so a non-empty text means the
        // answer is shown.
        waitUntil("the membership shows") { text.text.isNotEmpty() }
        return text.text.toString()
    }

    @Test
    fun job10_searchOpensTheCitySearchAndLaterTheMainScreen() {
        // openSearch returns the activity itself, so the destination is read after the navigation
        // to the search.
        assertEquals(R.id.navigation_city_search, start().openSearch().destination())

        val later = start()
        later.findViewById<TextView>(R.id.button_later).performClick()
        // Later skips adding a city: the main screen is started and the flow finishes.
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun job11_aNameListsItsCityAndPickingItOpensItsInfo() {
        val activity = start().openSearch()
        activity.pickCountry("NL")
        assertEquals(listOf("Utrecht"), activity.search("utrecht"))
        activity.pickCity(0)
        assertEquals(R.id.navigation_city_info, activity.destination())
        assertEquals(context.getString(R.string.city_add_info_membership_state_support_city, "Utrecht"), activity.membershipText())
    }

    @Test
    fun job11_theListAnswersTheLastQueryTyped() {
        val activity = start().openSearch()
        activity.pickCountry("NL")
        assertEquals(listOf("Breda"), activity.search("Breda"))
        activity.pickCountry("FR")
        // While this property is set, city-list answers are held at the server; the typing below
        // must still end with Utrecht listed.
        System.setProperty("stub.holdCityLists", "true")
        try {
            // France's list is asked for anew and its answer waits at the server.
            activity.findViewById<EditText>(R.id.search).setText("Lille")
            activity.pickCountry("NL")
            activity.findViewById<EditText>(R.id.search).setText("Utrecht")
            waitUntil("Utrecht is listed") { activity.cityNames() == listOf("Utrecht") }
        } finally {
            System.clearProperty("stub.holdCityLists")
        }
        // About half a second of idling after the property is cleared lets the held French answer
        // arrive; the list must still show Utrecht, the last query typed.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("Utrecht"), activity.cityNames())
    }

    @Test
    fun job12_anotherCountryChangesTheFlagAndTheSearch() {
        val activity = start().openSearch()
        activity.pickCountry("NL")
        val layout = activity.findViewById<TextInputLayout>(R.id.search_layout)
        // createdFromResId proves the start icon came from the NL flag resource.
        assertEquals(R.drawable.country_flag_nl, shadowOf(layout.startIconDrawable).createdFromResId)
        // Under NL the name is not a known city and is listed as typed, as in job 14; under BE the
        // same query returns Antwerp.
        assertEquals(listOf("Anvers"), activity.search("Anvers"))

        activity.pickCountry("BE")
        assertEquals(R.drawable.country_flag_be, shadowOf(layout.startIconDrawable).createdFromResId)
        // The list still holds the Dutch answer until the Belgian one arrives.
        activity.findViewById<EditText>(R.id.search).setText("Anvers")
        waitUntil("Antwerp is listed") { activity.cityNames() == listOf("Antwerp") }

        // Back from the city's info, the flag is still the country the searches use.
        activity.pickCity(0)
        assertEquals(R.id.navigation_city_info, activity.destination())
        // Going back rebuilds the search screen, so the layout is looked up again before its flag
        // is compared.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val shownAgain = activity.findViewById<TextInputLayout>(R.id.search_layout)
        assertEquals(R.drawable.country_flag_be, shadowOf(shownAgain.startIconDrawable).createdFromResId)
    }

    @Test
    fun job13_myLocationFillsTheSearchOnlyWithPermission() {
        val activity = start().openSearch()
        activity.tapSearchField(10_000f)
        // Without location permission, the right-hand tap only asks for it and fills nothing.
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.city_add_search_dialog_location_permission_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.dismiss()

        // Once permission is granted and a GPS fix is simulated, the same tap must fill the field
        // with the located city as name and country code.
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12; time = 1 })
        activity.tapSearchField(10_000f)
        val search = activity.findViewById<EditText>(R.id.search)
        waitUntil("the located city is filled in") { search.text.toString() == "Utrecht (NL)" }
    }

    @Test
    fun job14_aNameTheListDoesNotHoldGoesOnAsAnUnknownCityOnceConfirmed() {
        val activity = start().openSearch()
        activity.pickCountry("NL")
        assertEquals(listOf("Atlantis"), activity.search("Atlantis"))
        activity.pickCity(0)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Declining the unknown city keeps the flow on the search screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_city_search, activity.destination())

        activity.pickCity(0)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_city_info, activity.destination())
        assertEquals(context.getString(R.string.city_add_info_membership_state_unknown_country, "Atlantis"), activity.membershipText())
    }

    @Test
    fun job15_cityInfoShowsTheMembershipSavesTheCityAndItsSeparation() {
        // The helper skips the search and navigates straight to the info screen, with the city
        // passed as safe-args.
        fun open(city: CityInfo) = start().apply {
            findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_city_info, CityInfoFragmentArgs(city).toBundle())
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The membership passed in is UNKNOWN, so the text shown comes from the server's answer
        // for the id: 1006 gives the country text and 1001 the city text.
        fun city(id: Long, name: String) = CityInfo(id, name, name, CityMembershipState.UNKNOWN, listOf(name), "NL", 0)

        assertEquals(context.getString(R.string.city_add_info_membership_state_support_country, "Groningen", "Groningen"),
            open(city(1006, "Groningen")).membershipText())
        val activity = open(city(1001, "Amsterdam"))
        assertEquals(context.getString(R.string.city_add_info_membership_state_support_city, "Amsterdam"), activity.membershipText())
        // Opening the info screen stores the shown city, here id 1001.
        assertEquals(1001L, CityInfoStore(context).cityInfo!!.cityId)

        // The source-separation choice is made before saving, and the save finishes the flow.
        activity.findViewById<TextView>(R.id.source_separation_button).performClick()
        activity.findViewById<TextView>(R.id.save_button).performClick()
        waitUntil("the flow closes") { activity.isFinishing }
        val userCity = JSONObject(String(Files.readAllBytes(TestServer.stateDir.resolve("userCities.json")))).getJSONObject("$userId")
        // The server must hold city 1001 with the SOURCE_SEPARATION sorting type for this user.
        assertEquals(listOf(1001, "SOURCE_SEPARATION"), listOf(userCity.getInt("cityId"), userCity.getString("sortingType")))
    }
}
