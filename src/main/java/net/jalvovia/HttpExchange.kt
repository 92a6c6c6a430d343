package net.jalvovia

import java.io.IOException
import kf.z_2
import xe.b0_2
import xe.d0_2

/**
 * Every I/O step may throw IOException; cancel alone does not declare it.
 */
interface HttpExchange {
    val connection: cf.f_2
    @Throws(IOException::class)
    fun createRequestBody(request: b0_2?, contentLength: Long): z_2?

    @Throws(IOException::class)
    fun flushRequest()

    fun cancel()

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun openResponseBody(response: d0_2?): kf.b0_2?

    @Throws(IOException::class)
    fun reportResponseLength(response: d0_2): Long

    @Throws(IOException::class)
    fun writeRequestHeaders(request: b0_2?)
    /**
     * expectContinue marks a read made before the body is sent; the result may be null.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): d0_2.a_2?

}
