/*
 * Tests low-level support code under Robolectric: a UTF-8 character counter and a segment lookup
 * over split byte arrays, a packed Long duration encoding, protobuf messages written to bytes and
 * parsed back, and one HTTP/1.1 call. For the call, an OkHttp application interceptor bypasses
 * OkHttp's own connection and runs the app's network interceptor over SocketExchange, which speaks
 * HTTP/1.1 on a plain socket to a loopback server thread. The server echoes the request line and
 * body as its response body, so one assert checks everything the client sent.
 */
package support

import bytes.commonWrite
import bytes.segment
import bytes.utf8CharCount
import com.google.protobuf.ByteString
import duration.DurationUnit
import duration.durationOfLong
import io.Buffer
import io.SegmentedByteString
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import net.jalvovia.Exchange
import net.jalvovia.HttpExchange
import net.jalvovia.NetworkCallInterceptor
import net.jalvovia.RealInterceptorChain
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer as OkioBuffer
import okio.ForwardingSink
import okio.buffer
import okio.sink
import okio.source
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DataPayload
import unnamed.UniversalRequest

/** Under Robolectric, as OkHttp finds the Android platform it runs on. */
@RunWith(RobolectricTestRunner::class)
class SupportPackagesTest {

    @Test
    fun utf8CharsAreCountedAndSegmentsFound() {
        // "é" takes two bytes and one char; "€" three bytes and one char; a control character ends the count.
        assertEquals(3, "aé€".toByteArray().utf8CharCount(3))
        // With a limit of 2 the count stops after "a" and "é" (three bytes), before "€"; a byte
        // limit of 2 would have given 1, so the argument counts characters.
        assertEquals(2, "aé€".toByteArray().utf8CharCount(2))
        // The result is -1, not the single character read before the control byte.
        assertEquals(-1, "a\u0001".toByteArray().utf8CharCount(2))

        val string = SegmentedByteString(arrayOf("abc".toByteArray(), "defg".toByteArray()))
        // "abc" holds bytes 0 to 2 and "defg" holds bytes 3 to 6, so segment(i) is 0 for the first
        // three indexes and 1 for the last four.
        assertEquals(listOf(0, 0, 0, 1, 1, 1, 1), (0..6).map { string.segment(it) })

        val buffer = Buffer()
        // Writes bytes 2 up to but not including 5: "c" from the first segment, then "d" and "e"
        // from the second, so the copy crosses a segment boundary.
        string.commonWrite(buffer, 2, 5)
        assertEquals("cde", Buffer::class.java.getDeclaredField("bytes").apply { isAccessible = true }.get(buffer).toString())
    }

    @Test
    fun durationsKeepNanosecondsUntilTheyOverflowThenMilliseconds() {
        // 5 ms is 5,000,000 ns; shifting left one bit leaves the low bit 0, which marks a
        // nanosecond value.
        assertEquals(5_000_000L shl 1, durationOfLong(5, DurationUnit.MILLISECONDS))
        val days = 200L * 365 * 1000
        // 73,000,000 days is 6,307,200,000,000,000 ms, about 6.3 × 10^21 ns, far past
        // Long.MAX_VALUE (about 9.2 × 10^18). The value is therefore kept in milliseconds: shifted
        // left, with the low bit set to 1.
        assertEquals((days * 86_400_000L shl 1) + 1, durationOfLong(days, DurationUnit.DAYS))
    }

    @Test
    fun messagesSurviveBytesAndBack() {
        val payload = DataPayload.newBuilder().setData(ByteString.copyFromUtf8("coin")).build()
        assertEquals("coin", DataPayload.parseFrom(ByteArrayInputStream(payload.toByteArray())).data.toStringUtf8())

        val request = UniversalRequest.getDefaultInstance().toBuilder()
            .putUniversalRequest("a", ByteString.copyFromUtf8("1"))
            .putUniversalRequest("b", ByteString.copyFromUtf8("2"))
            .removeUniversalRequest("b")
            .build()
        val read = UniversalRequest.parseFrom(ByteArrayInputStream(request.toByteArray()))
        // Only "a" is left after "b" was removed; getUniversalRequestOrThrow throws
        // IllegalArgumentException for a key the map lacks.
        assertArrayEquals("1".toByteArray(), read.getUniversalRequestOrThrow("a").toByteArray())
    }

    /** HTTP/1.1 over one socket: what the interceptor drives. */
    private class SocketExchange(private val socket: Socket) : HttpExchange {
        private val sink = socket.sink().buffer()
        private val source = socket.source().buffer()

        override val connection = object : Connection {
            override fun route() = throw UnsupportedOperationException()
            override fun socket() = socket
            override fun handshake() = null
            override fun protocol() = Protocol.HTTP_1_1
        }

        override fun writeRequestHeaders(request: Request?) {
            sink.writeUtf8("${request!!.method} ${request.url.encodedPath} HTTP/1.1\r\n")
            // For "penny" the body length is 5, sent as "Content-Length: 5"; a request with no
            // body gets no length line.
            request.body?.let { sink.writeUtf8("Content-Length: ${it.contentLength()}\r\n") }
            sink.writeUtf8("\r\n")
        }

        /**
         * close flushes instead of closing, because closing the socket's output stream would close
         * the socket before the response is read.
         */
        override fun createRequestBody(request: Request?, contentLength: Long) =
            object : ForwardingSink(sink) { override fun close() = sink.flush() }

        override fun flushRequest() = sink.flush()
        override fun finishRequest() = sink.flush()
        override fun cancel() = socket.close()

        override fun readResponseHeaders(expectContinue: Boolean): Response.Builder {
            // limit = 3 keeps a reason phrase that contains spaces whole; "HTTP/1.1 200 OK" splits
            // into "HTTP/1.1", "200" and "OK".
            val status = source.readUtf8LineStrict().split(" ", limit = 3)
            val headers = Headers.Builder()
            // The blank line that ends the headers becomes null and breaks the loop; every other
            // line goes to Headers.Builder.add as "Name: value".
            while (true) source.readUtf8LineStrict().ifEmpty { null }?.let { headers.add(it) } ?: break
            return Response.Builder().protocol(Protocol.HTTP_1_1).code(status[1].toInt()).message(status[2]).headers(headers.build())
        }

        override fun reportResponseLength(response: Response) = response.header("Content-Length")!!.toLong()

        /**
         * Reads exactly Content-Length bytes into a new buffer; readFully throws EOFException if
         * the socket ends first.
         */
        override fun openResponseBody(response: Response?) = OkioBuffer().also { source.readFully(it, reportResponseLength(response!!)) }
    }

    @Test
    fun theInterceptorSendsTheRequestAndReadsTheResponse() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { client ->
                val input = client.source().buffer()
                val requestLine = input.readUtf8LineStrict()
                var length = 0L
                while (true) input.readUtf8LineStrict().ifEmpty { null }?.let { if (it.startsWith("Content-Length:")) length = it.substringAfter(':').trim().toLong() } ?: break
                val body = "$requestLine: ${input.readUtf8(length)}"
                // body.length counts chars, but Content-Length counts bytes; the two agree because
                // the echo is all ASCII.
                client.sink().buffer().apply { writeUtf8("HTTP/1.1 200 OK\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body") }.flush()
            }
        }
        var exchange: Exchange? = null
        // This interceptor never calls chain.proceed, so OkHttp opens no connection of its own.
        // The inner chain holds only NetworkCallInterceptor, which is given the Exchange over the
        // new socket.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            exchange = Exchange(chain.call(), EventListener.NONE, SocketExchange(Socket(server.inetAddress, server.localPort)))
            RealInterceptorChain(chain.call(), listOf(NetworkCallInterceptor(false)), 0, exchange, chain.request()).proceed(chain.request())
        }.build()

        val response = client.newCall(Request.Builder().url("http://localhost:${server.localPort}/coins").post("penny".toByteArray().toRequestBody()).build()).execute()
        assertEquals(200, response.code)
        // The echo proves that both the request line written by writeRequestHeaders and the five
        // body bytes reached the server.
        assertEquals("POST /coins HTTP/1.1: penny", response.body!!.string())
        // noNewExchanges is expected to be set after this call, whose response carried Connection:
        // close.
        assertTrue(exchange!!.noNewExchanges)
        server.close()
    }
}
