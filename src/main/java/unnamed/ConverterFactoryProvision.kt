/*
 * Builds the encrypting converter factory from the graph's Moshi, encryption service and app
 * settings.
 */
package unnamed

import com.squareup.moshi.Moshi

object ConverterFactoryProvision {
    @JvmStatic
    fun provide(
        serviceModule: ServiceModule,
        moshi: Moshi,
        settings: AppSettings,
        encryptionService: EncryptionService
    ): EncryptedConverterFactory = EncryptedConverterFactory(moshi, encryptionService, settings)
}
