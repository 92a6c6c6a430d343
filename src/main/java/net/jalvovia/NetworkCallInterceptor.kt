package net.jalvovia

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okio.BufferedSink
import okio.buffer

/**
 * forWebSocket only changes how a 101 response is handled.
 */
class NetworkCallInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val exchange: Exchange = realChain.exchange!!
        val request: Request = realChain.request()
        val requestBody: RequestBody? = request.body
        // Taken before the headers are written, so the sent time covers the whole send.
        val sentRequestMillis: Long = System.currentTimeMillis()

        exchange.writeRequestHeaders(request)
        // Ensures exchange.responseHeadersStart() runs at most once, whichever of the three paths reaches it first.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        // Only methods other than GET and HEAD, with a non-null body, send one.
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // whatever response we did get (such as a 4xx response).
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                exchange.flushRequest()
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
            // Null here means no Expect header, or exchange.readResponseHeaders(true) gave no early response.
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.flushRequest()
                    val bufferedRequestBody: BufferedSink =
                        exchange.createRequestBody(request, true).buffer()
                    // Not closed, so the application can keep writing after the response starts.
                    requestBody.writeTo(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody: BufferedSink =
                        exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                // An early response arrived, so the body is never sent.
                exchange.noRequestBody()
                if (!exchange.connection.isMultiplexed) {
                    exchange.noNewExchangesOnConnection()
                }
            }
        } else {
            exchange.noRequestBody()
        }

        // Duplex bodies skip exchange.finishRequest() because their writing is still in progress.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.finishRequest()
        }

        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }

        var response: Response = responseBuilder
            .request(request)
            .handshake(exchange.connection.handshake())
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        var code: Int = response.code
        if (code == 100) {
            // Server sent a 100-continue; read the actual response status.
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }
            response = responseBuilder
                .request(request)
                .handshake(
                    exchange.connection.handshake()
                )
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            // Reread so the checks below see the final status, not the 100.
            code = response.code
        }

        exchange.responseHeadersEnd(response)

        if (forWebSocket && code == 101) {
            // Connection is upgrading, but interceptors still need a non-null response body.
            response = response.newBuilder()
                .body(EMPTY_RESPONSE)
                .build()
        } else {
            response = response.newBuilder()
                .body(exchange.openResponseBody(response))
                .build()
        }

        // A "Connection: close" on either the request or the response leads to exchange.noNewExchangesOnConnection().
        if ("close".equals(
                response.request.header("Connection"),
                ignoreCase = true
            ) || "close".equals(
                response.header("Connection"),
                ignoreCase = true
            )
        ) {
            exchange.noNewExchangesOnConnection()
        }
        // 204 and 205 responses must carry no body, so a positive Content-Length is rejected.
        if ((code == 204 || code == 205)
            && response.body != null
            && response.body?.contentLength()!! > 0L) {
            throw ProtocolException(
                "HTTP " + code + " had non-zero Content-Length: " + response.body?.contentLength()
            )
        }
        return response
    }

}
