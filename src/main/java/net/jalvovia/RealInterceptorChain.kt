/*
 * Implements Interceptor.Chain as an immutable value: proceed and the with-timeout methods build a
 * copy and leave this chain unchanged. Each proceed advances index by one, so interceptor i
 * receives a chain pointing at interceptor i+1. The call, interceptor list and exchange are shared
 * by every copy.
 */
package net.jalvovia

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Runs interceptors in order, each handing its request on to the next through proceed; the exchange
 * is there for the last one, which talks to the server.
 */
class RealInterceptorChain(
    private val call: Call,
    private val interceptors: List<Interceptor>,
    private val index: Int,
    val exchange: Exchange?,
    private val request: Request,
    private val connectTimeoutMillis: Int = 10_000,
    private val readTimeoutMillis: Int = 10_000,
    private val writeTimeoutMillis: Int = 10_000,
) : Interceptor.Chain {

    private fun copy(
        index: Int = this.index,
        request: Request = this.request,
        connectTimeoutMillis: Int = this.connectTimeoutMillis,
        readTimeoutMillis: Int = this.readTimeoutMillis,
        writeTimeoutMillis: Int = this.writeTimeoutMillis,
    ) = RealInterceptorChain(call, interceptors, index, exchange, request, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis)

    override fun request(): Request = request

    override fun proceed(request: Request): Response {
        // Example: with three interceptors the first chain has index 0, and interceptor 2 gets
        // index 3. A proceed from interceptor 2 fails this check with IllegalStateException, so
        // the last interceptor must answer the request itself.
        check(index < interceptors.size) { "no interceptor left to answer ${request.url}" }
        return interceptors[index].intercept(copy(index = index + 1, request = request))
    }

    override fun connection(): Connection? = exchange?.connection

    override fun call(): Call = call

    override fun connectTimeoutMillis(): Int = connectTimeoutMillis

    /**
     * Example: 30 SECONDS becomes 30000. The new value travels with every later proceed from the
     * copy.
     */
    override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = copy(connectTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())

    override fun readTimeoutMillis(): Int = readTimeoutMillis

    override fun withReadTimeout(timeout: Int, unit: TimeUnit) = copy(readTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())

    override fun writeTimeoutMillis(): Int = writeTimeoutMillis

    override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = copy(writeTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())
}
