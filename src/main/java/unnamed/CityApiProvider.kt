package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class CityApiProvider {
    fun provideCityApi(okHttpClient: OkHttpClient): CityApi {
        // Each call builds a new Retrofit instance on the given client.
        return Retrofit.Builder()
            .baseUrl("https://storage.example")
            .addConverterFactory(y42.f())
            .client(okHttpClient)
            .build()
            .create(CityApi::class.java)
    }
}
