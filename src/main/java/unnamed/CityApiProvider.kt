package unnamed

import android.content.Context
import nl.quavivan.ecoScan.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CityApiProvider {
    fun provideCityApi(context: Context, okHttpClient: OkHttpClient): CityApi {
        // Each call builds a new Retrofit instance on the given client; the host is a setting.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.settings_city_api_base_url))
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(CityApi::class.java)
    }
}
