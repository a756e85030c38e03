package unnamed

import retrofit2.Retrofit

object SecureApiProvision {
    /**
     * SecureApi at the settings' base URL; [converterFactory] encrypts every body both ways.
     */
    @JvmStatic
    fun provide(
        serviceModule: ServiceModule,
        httpClient: ApiHttpClient,
        settings: AppSettings,
        converterFactory: EncryptedConverterFactory
    ): SecureApi = Retrofit.Builder()
        .baseUrl(settings.baseUrl)
        .client(httpClient.okHttpClient)
        .addConverterFactory(converterFactory)
        .build()
        .create(SecureApi::class.java)
}
