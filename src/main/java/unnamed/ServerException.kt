package unnamed

import nl.dalsatra.android.core.data.network.models.ErrorResponse

/**
 * The server answered with an error, or with nothing that could be read.
 */
class ServerException(val errorResponse: ErrorResponse) : RuntimeException(errorResponse.statusMessage)
