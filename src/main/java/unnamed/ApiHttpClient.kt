package unnamed

import okhttp3.OkHttpClient

/**
 * The HTTP client the webservice APIs are built on.
 */
class ApiHttpClient(val okHttpClient: OkHttpClient)
