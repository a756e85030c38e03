package unnamed

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CityInfoApiProvision {
    /**
     * CityInfoApi at the settings' base URL; the maintenance document is plain JSON.
     */
    @JvmStatic
    fun provide(serviceModule: ServiceModule, httpClient: ApiHttpClient, settings: AppSettings): CityInfoApi =
        Retrofit.Builder()
            .baseUrl(settings.baseUrl)
            .client(httpClient.okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(CityInfoApi::class.java)
}
