/*
 * Drives one HTTP exchange through an HttpExchange codec. The caller writes headers, may stream a
 * body, finishes the request, then reads response headers and opens the body, and each phase
 * boundary fires the matching EventListener callback. Response-header start and end are separate
 * calls that the caller places around readResponseHeaders.
 */
package net.jalvovia

import java.io.IOException
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Sink
import okio.buffer

/** A connection shared by several exchanges at once, as HTTP/2 shares one. */
val Connection.isMultiplexed: Boolean
    get() = protocol() == Protocol.HTTP_2 || protocol() == Protocol.H2_PRIOR_KNOWLEDGE

/**
 * One request and its response over a codec: each step goes to the codec and is reported to the
 * call's event listener.
 */
class Exchange(
    private val call: Call,
    private val eventListener: EventListener,
    private val codec: HttpExchange,
) {
    val connection: Connection get() = codec.connection

    /** Set once the request is known to carry no body. */
    var isRequestDone = false
        /**
         * Only noRequestBody sets it, and nothing sets it back to false.
         */
        private set

    /** Set once the connection must take no further exchange, as after "Connection: close". */
    var noNewExchanges = false
        private set

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request) {
        // If the codec throws, requestHeadersEnd is never fired, so the listener sees a start with
        // no end.
        eventListener.requestHeadersStart(call)
        codec.writeRequestHeaders(request)
        eventListener.requestHeadersEnd(call, request)
    }

    /** duplex bodies are written while the response is read, so their length is not known first. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, duplex: Boolean): Sink {
        eventListener.requestBodyStart(call)
        // Non-duplex requests need a body, whose contentLength may itself be -1 when unknown.
        // Duplex always passes -1.
        return codec.createRequestBody(request, if (duplex) -1L else request.body!!.contentLength())!!
    }

    @Throws(IOException::class)
    fun flushRequest() = codec.flushRequest()

    @Throws(IOException::class)
    fun finishRequest() = codec.finishRequest()

    fun noRequestBody() {
        isRequestDone = true
    }

    fun noNewExchangesOnConnection() {
        noNewExchanges = true
    }

    fun responseHeadersStart() = eventListener.responseHeadersStart(call)

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? = codec.readResponseHeaders(expectContinue)

    fun responseHeadersEnd(response: Response) = eventListener.responseHeadersEnd(call, response)

    @Throws(IOException::class)
    fun openResponseBody(response: Response): ResponseBody {
        eventListener.responseBodyStart(call)
        val length = codec.reportResponseLength(response)
        // The media type comes from Content-Type, and a missing or unparsable header gives null.
        // length is the codec's figure, taken before the stream opens.
        return codec.openResponseBody(response)!!.buffer().asResponseBody(response.header("Content-Type")?.toMediaTypeOrNull(), length)
    }
}
