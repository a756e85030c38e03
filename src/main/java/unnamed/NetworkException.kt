package unnamed

import java.io.IOException

/**
 * The webservice could not be reached; RemoteWebserviceRepository answers it as error 401.
 */
class NetworkException(message: String?) : IOException(message)
