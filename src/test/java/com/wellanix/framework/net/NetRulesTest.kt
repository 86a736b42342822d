/*
 * Starts a JDK HttpServer on a free local port that echoes the method, raw path, raw query,
 * X-Order header and body of each request. It points NetManager at that server through a Retrofit
 * builder with two Tag interceptors, a then b. The tests can then check what whenMethod, get and
 * post send, the order in which the interceptors run, and how STOP_LATER and STOP_BEFORE treat a
 * second request while the first is in flight. Requests on paths starting with /api/slow wait on
 * the release latch and are counted in slowHits. The test releases the latch once the requests
 * have arrived, and tearDown always does.
 */
package com.wellanix.framework.net

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.wellanix.framework.net.interceptor.BaseInterceptor
import com.wellanix.framework.util.loading.LoadingType
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetRulesTest {
    private lateinit var server: HttpServer
    /**
     * "/api/slower" also starts with "/api/slow", so both request kinds in the second test are
     * counted and held.
     */
    private val slowHits = AtomicInteger()
    /**
     * A single countDown releases every waiting handler. Each handler waits at most 10 seconds
     * either way.
     */
    private val release = CountDownLatch(1)
    /**
     * Synchronized because the interceptors add to it on OkHttp's threads, not the test thread.
     */
    private val seenParams = Collections.synchronizedList(mutableListOf<String?>())

    /** Records what BaseInterceptor reads and adds a header, so the order of interceptors shows. */
    private inner class Tag(private val name: String) : BaseInterceptor() {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Only "a" records, so each request adds exactly one entry.
            if (name == "a") seenParams.add(getRequestParams(request))
            // Each Tag appends its name to the header it receives. a runs first and sends "a",
            // then b sends "a,b", which the server echoes.
            val order = (request.header("X-Order")?.plus(",") ?: "") + name
            return chain.proceed(request.newBuilder().header("X-Order", order).build())
        }
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A pool rather than a single thread, so held slow requests do not block the answers to
        // other requests.
        server.executor = Executors.newCachedThreadPool()
        // answers "<method> <path>?<query> <X-Order> <body>"
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path.startsWith("/api/slow")) {
                slowHits.incrementAndGet()
                release.await(10, TimeUnit.SECONDS)
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // rawQuery is null when a request has no query, which prints as "null", as in the POST
            // answers expected below.
            val answer = "${exchange.requestMethod} ${exchange.requestURI.rawPath}?${exchange.requestURI.rawQuery} " +
                "${exchange.requestHeaders.getFirst("X-Order")} $body"
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        NetManager.baseUrl = "http://127.0.0.1:${server.address.port}/"
        NetManager.prefix = ""
        NetManager.api = {
            RetrofitManager.createRetrofitBuilder(NetManager.baseUrl)
                .addConvertFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCustomInterceptor(Tag("a"))
                .addCustomInterceptor(Tag("b"))
        }
    }

    @After
    fun tearDown() {
        release.countDown()
        server.stop(0)
    }

    @Test
    fun whenMethodSendsGetQueryAndPostFormThroughInterceptors() {
        // The null-valued "n" is dropped and the space in "v 1" is sent as %20. A GET has no body,
        // which leaves the trailing space in the answer.
        val get = whenMethod(Method.GET, joinNetUrl("/api/echo"), mapOf("k" to "v 1", "n" to null), 0, mapOf(), null)
            .blockingFirst()
        assertEquals("GET /api/echo?k=v%201 a,b ", get)
        val post = whenMethod(Method.POST, "api/form".joinNetUrl(), mapOf("a" to 1, "b" to "x"), 0, mapOf(), null)
            .blockingFirst()
        // POST parameters go in the form body, not the query.
        assertEquals("POST /api/form?null a,b a=1&b=x", post)
        // The interceptor sees GET parameters as the query and POST parameters as the form body.
        assertEquals(listOf("k=v%201", "a=1&b=x"), seenParams)
    }

    @Test
    fun stopLaterDropsTheDuplicateAndStopBeforeRestarts() {
        val later = Collections.synchronizedList(mutableListOf<String>())
        // Two STOP_LATER requests on one path, even with different n: the second is dropped while
        // the first is held, so only n=0 answers.
        repeat(2) {
            get<String>("api/slow", mapOf("n" to "$it"), LoadingType.NONE, RequestType.STOP_LATER) { body, _, _ -> later.add(body) }
        }
        val before = Collections.synchronizedList(mutableListOf<String>())
        // With STOP_BEFORE, the second request replaces the first, so only n=1 is delivered.
        repeat(2) {
            post<String>("api/slower", mapOf("n" to "$it"), LoadingType.NONE, RequestType.STOP_BEFORE) { body, _, _ -> before.add(body) }
        }
        // The latch is released only after held requests have reached the server.
        waitUntil { slowHits.get() >= 2 }
        release.countDown()
        waitUntil { later.size == 1 && before.size == 1 }
        // The condition is never true, so this only idles the main looper for 300 ms, letting any
        // late extra callback reach the lists.
        waitUntil(300) { false }
        assertEquals(listOf("GET /api/slow?n=0 a,b "), later)
        assertEquals(listOf("POST /api/slower?null a,b n=1"), before)
    }

    /**
     * Callbacks are delivered on the main looper, so it is idled on each pass. On timeout it
     * returns quietly and leaves the failure to the assertions.
     */
    private fun waitUntil(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
