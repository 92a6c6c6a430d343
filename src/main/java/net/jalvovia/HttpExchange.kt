/*
 * Describes one HTTP request and response over an OkHttp Connection as separate write and read
 * steps, from request headers and body through response headers and body, plus cancelling; every
 * step except cancel may throw IOException.
 */
package net.jalvovia

import java.io.IOException
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source

interface HttpExchange {
    val connection: Connection
    @Throws(IOException::class)
    fun createRequestBody(request: Request?, contentLength: Long): Sink?

    @Throws(IOException::class)
    fun flushRequest()

    fun cancel()

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun openResponseBody(response: Response?): Source?

    @Throws(IOException::class)
    fun reportResponseLength(response: Response): Long

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request?)
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

}
