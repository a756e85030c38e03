/*
 * Writes a login request and reads a login response with a Moshi instance that has no adapters
 * registered, then checks that an incomplete response is refused.
 */
package nl.quavivan.ecoScan.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import nl.quavivan.ecoScan.data.authentication.models.DeviceInfo
import nl.quavivan.ecoScan.data.authentication.models.LoginRequestBody
import nl.quavivan.ecoScan.data.authentication.models.LoginResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The wire format that the app and the server share goes through the generated adapters. */
class WireFormatTest {
    /**
     * Nothing is added to the builder, so any adapter used here comes from the model classes
     * themselves.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun requestAndResponseBodiesUseTheWireNames() {
        val json = moshi.adapter(LoginRequestBody::class.java)
            .toJson(LoginRequestBody(DeviceInfo("dev-1", "Maker Model", "push-1"), "a@b.nl", "secret"))
        // The keys appear in the order of the models' properties, and the device info is written
        // as a nested object, not flattened.
        assertEquals(
            """{"deviceInfo":{"deviceId":"dev-1","deviceName":"Maker Model","pushToken":"push-1"},"email":"a@b.nl","password":"secret"}""",
            json
        )
        // The response holds an unknown key "extra" and a null firstName; both are accepted, so
        // unknown keys are skipped and firstName is nullable.
        val response = moshi.adapter(LoginResponseBody::class.java).fromJson(
            """{"userInfo":{"userId":42,"userToken":"tok","email":"a@b.nl","firstName":null,"lastName":"L"},"extra":1}"""
        )!!
        // The JSON number 42 is read into a Long property, hence the 42L.
        assertEquals(42L, response.userInfo.userId)
        assertEquals("tok", response.userInfo.userToken)
        assertNull(response.userInfo.firstName)
        assertEquals("L", response.userInfo.lastName)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredFieldIsRefused() {
        // userToken is absent and email is null; the adapter refuses this body, and the test
        // passes only if JsonDataException is thrown.
        moshi.adapter(LoginResponseBody::class.java).fromJson("""{"userInfo":{"userId":42,"email":null}}""")
    }
}
