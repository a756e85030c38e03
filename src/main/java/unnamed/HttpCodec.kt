/*
 * Declares how one HTTP exchange is carried over a RealConnection. Request headers are written, an
 * optional body goes through the returned Sink, and the request is flushed or finished. Then
 * response headers are read into a builder, the body length is taken and the body is opened.
 * cancel is declared separately.
 */
package unnamed

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealConnection

interface HttpCodec {
    val connection: RealConnection

    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * The return type allows null.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun contentLength(response: Response): Long

    @Throws(IOException::class)
    fun openResponseBody(response: Response): ResponseBody

    fun cancel()
}
