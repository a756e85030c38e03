package unnamed

import android.content.Context

object CityApiProvision {
    /**
     * The city list API at its host setting, on the app's HTTP client.
     */
    @JvmStatic
    fun provide(networkModule: NetworkModule, httpClient: ApiHttpClient, context: Context): CityApi =
        CityApiProvider().provideCityApi(context, httpClient.okHttpClient)
}
