package net.jalvovia

import java.io.IOException
import java.net.ProtocolException
import xe.b0_2
import xe.c0_2
import xe.d0_2
import xe.w_2

/**
 * forWebSocket only changes how a 101 response is handled.
 */
class NetworkCallInterceptor(private val forWebSocket: Boolean) : w_2 {
    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): d0_2 {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val exchange: cf.c_2 = realChain.f()!!
        val request: b0_2 = realChain.h()
        val requestBody: c0_2? = request.a()
        // Taken before the headers are written, so the sent time covers the whole send.
        val sentRequestMillis: Long = System.currentTimeMillis()

        exchange.t(request)
        // Ensures exchange.r() runs at most once, whichever of the three paths reaches it first.
        var invokeStartEvent = true
        var responseBuilder: d0_2.a_2? = null
        // Only methods other than GET and HEAD, with a non-null body, send one.
        if (HttpMethod.permitsRequestBody(request.g()) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // whatever response we did get (such as a 4xx response).
            if ("100-continue".equals(request.d("Expect"), ignoreCase = true)) {
                exchange.f()
                responseBuilder = exchange.p(true)
                exchange.r()
                invokeStartEvent = false
            }
            // Null here means no Expect header, or exchange.p(true) gave no early response.
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.f()
                    val bufferedRequestBody: kf.f_2 =
                        kf.o_2.a(exchange.c(request, true))
                    // Not closed, so the application can keep writing after the response starts.
                    requestBody.writeTo(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody: kf.f_2 =
                        kf.o_2.a(exchange.c(request, false))
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                // An early response arrived, so the body is never sent.
                exchange.n()
                if (!exchange.h().v()) {
                    exchange.m()
                }
            }
        } else {
            exchange.n()
        }

        // Duplex bodies skip exchange.e() because their writing is still in progress.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.e()
        }

        if (responseBuilder == null) {
            responseBuilder = exchange.p(false)!!
            if (invokeStartEvent) {
                exchange.r()
                invokeStartEvent = false
            }
        }

        var response: d0_2 = responseBuilder
            .r(request)
            .i(exchange.h().r())
            .s(sentRequestMillis)
            .q(System.currentTimeMillis())
            .c()
        var code: Int = response.q()
        if (code == 100) {
            // Server sent a 100-continue; read the actual response status.
            responseBuilder = exchange.p(false)!!
            if (invokeStartEvent) {
                exchange.r()
            }
            response = responseBuilder
                .r(request)
                .i(
                    exchange.h().r()
                )
                .s(sentRequestMillis)
                .q(System.currentTimeMillis())
                .c()
            // Reread so the checks below see the final status, not the 100.
            code = response.q()
        }

        exchange.q(response)

        if (forWebSocket && code == 101) {
            // Connection is upgrading, but interceptors still need a non-null response body.
            response = response.M()
                .b(ye.b_2.c)
                .c()
        } else {
            response = response.M()
                .b(exchange.o(response))
                .c()
        }

        // A "Connection: close" on either the request or the response leads to exchange.m().
        if ("close".equals(
                response.S().d("Connection"),
                ignoreCase = true
            ) || "close".equals(
                response.H("Connection"),
                ignoreCase = true
            )
        ) {
            exchange.m()
        }
        // 204 and 205 responses must carry no body, so a positive Content-Length is rejected.
        if ((code == 204 || code == 205)
            && response.a() != null
            && response.a()?.contentLength()!! > 0L) {
            throw ProtocolException(
                "HTTP " + code + " had non-zero Content-Length: " + response.a()?.contentLength()
            )
        }
        return response
    }

}
