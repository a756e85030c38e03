package unnamed

import com.squareup.moshi.Moshi

object ApiRepositoryProvision {
    /**
     * The one Moshi the webservice layer reads and writes JSON with.
     */
    @JvmStatic
    fun provide(serviceModule: ServiceModule): Moshi = Moshi.Builder().build()
}
