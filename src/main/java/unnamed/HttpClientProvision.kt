/*
 * Builds the API client on an OkHttp client that abandons a connection attempt or a read after 30
 * seconds of waiting.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientProvision {
    @JvmStatic
    fun provide(serviceModule: ServiceModule, context: Context): ApiHttpClient = ApiHttpClient(
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    )
}
