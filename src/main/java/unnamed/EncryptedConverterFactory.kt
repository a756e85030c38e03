/*
 * Chooses Retrofit body converters by whether the endpoint method carries the Encrypted
 * annotation. For requests and responses alike, annotated methods get the crypto-session
 * converters and other methods get the secure-wrapper converters, each built from Moshi adapters
 * for the declared body type and the wrapper models, plus the shared encryption service. Because
 * both methods always return a converter, this factory takes every body type Retrofit asks about,
 * so factories registered after it are not consulted for bodies.
 */
package unnamed

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import nl.dalsatra.android.core.data.network.models.ErrorResponse
import nl.dalsatra.android.core.data.network.models.wrapper.CryptoSessionRequest
import nl.dalsatra.android.core.data.network.models.wrapper.CryptoSessionResponse
import nl.dalsatra.android.core.data.network.models.wrapper.EnrichedBody
import nl.dalsatra.android.core.data.network.models.wrapper.SecureRequest
import nl.dalsatra.android.core.data.network.models.wrapper.SecureResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EncryptedConverterFactory(
	private val moshi: Moshi,
	private val encryptionService: EncryptionService,
	private val settings: AppSettings
): Converter.Factory() {

	override fun requestBodyConverter(
		type: Type,
		parameterAnnotations: Array<out Annotation>,
		methodAnnotations: Array<out Annotation>,
		retrofit: Retrofit
	): Converter<*, RequestBody> {
		val requestAdapter = moshi.adapter<Any>(type)

		// Only method annotations are checked; an Encrypted annotation on the parameter itself
		// does not count.
		return if (hasEncryptedAnnotation(methodAnnotations)) {
			val encryptedRequestAdapter = moshi.adapter(CryptoSessionRequest::class.java)

			CryptoRequestBodyConverter(
				requestAdapter = requestAdapter,
				encryptedRequestAdapter = encryptedRequestAdapter,
				encryptionService = encryptionService,
				settings = settings
			)
		} else {
			val wrapperRequestAdapter = moshi.adapter(EnrichedBody::class.java)
			val encryptedServiceRequestAdapter = moshi.adapter(SecureRequest::class.java)

			SecureRequestBodyConverter(
				moshi = moshi,
				encryptedServiceRequestAdapter = encryptedServiceRequestAdapter,
				encryptionService = encryptionService,
				wrapperRequestAdapter = wrapperRequestAdapter,
				settings = settings
			)
		}
	}

	override fun responseBodyConverter(
		type: Type,
		annotations: Array<out Annotation>,
		retrofit: Retrofit
	): Converter<ResponseBody, *> {
		val responseAdapter = moshi.adapter<Any>(type)
		// Retrofit passes the method's annotations here, so the same Encrypted check decides the
		// response path.
		return if (hasEncryptedAnnotation(annotations)) {
			val encryptedResponseAdapter = moshi.adapter(CryptoSessionResponse::class.java)

			CryptoResponseBodyConverter(
				responseAdapter = responseAdapter,
				encryptedResponseAdapter = encryptedResponseAdapter,
				encryptionService = encryptionService
			)
		} else {
			val responseSecureServiceAdapter = moshi.adapter(SecureResponse::class.java)
			val responseNormalServiceAdapter = moshi.adapter(ErrorResponse::class.java)

			// Non-encrypted responses get adapters for both SecureResponse and ErrorResponse,
			// leaving the converter to decide which one applies.
			WebserviceResponseBodyConverter(
				dataAdapter = responseSecureServiceAdapter,
				errorResponseAdapter = responseNormalServiceAdapter,
				encryptionService = encryptionService
			)
		}
	}

	private fun hasEncryptedAnnotation(annotations: Array<out Annotation>): Boolean {
		for (annotation in annotations) {
			if (annotation is Encrypted) {
				return true
			}
		}
		return false
	}
}
