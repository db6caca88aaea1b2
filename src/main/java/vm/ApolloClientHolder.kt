package vm

import a0.f1_2
import androidx.appcompat.widget.n_2
import com.google.android.gms.internal.measurement.z3_2
import com.raltafen.chalkboard.ChalkboardApplication
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import sr.s_2
import sr.w_2

class ApolloClientHolder(interceptor: f9.d_2) : ApolloClientProvider {
    private val apolloCache: y8.e_2
    private val apolloClient: s8.c_2

    init {
        var serverUrl: s_2? = null
        // The normalized cache lives in the app cache dir, and clearCache empties it.
        apolloCache = y8.e_2(File(ChalkboardApplication.instance?.cacheDir, "apolloCache"))
        val cachePolicy = u8.b_2.a
        val responseFetcher = z3_2.A
        val cacheHeaders = x8.a_2.b
        val adapters = LinkedHashMap<Any, Any>()
        val interceptors = ArrayList<f9.d_2>()
        val interceptorFactories = ArrayList<Any>()
        k8.d_2(3, null)
        n9.a_2()
        // The token interceptor is the only application interceptor, so every operation goes
        // through the token check.
        interceptors.add(interceptor)
        val httpCache: u8.a_2 = y8.a_2(apolloCache)
        try {
            val urlBuilder = s_2.a_2()
            urlBuilder.e(null, "https://api.example/graphql")
            serverUrl = urlBuilder.b()
        } catch (e: IllegalArgumentException) {
            // malformed url is reported by the check below
        }
        // serverUrl is still null here if the URL failed to parse.
        n_2.y(serverUrl, "serverUrl is null")
        val logger = f1_2()
        var httpClient = w_2()
        val cacheInterceptor = httpCache.a()
        // add the cache interceptor unless one of its class is already there
        val iterator = httpClient.A.iterator()
        do {
            if (!iterator.hasNext()) {
                val clientBuilder = w_2.a_2(httpClient)
                clientBuilder.c.add(cacheInterceptor)
                httpClient = w_2(clientBuilder)
                break
            }
        } while (iterator.next().javaClass != cacheInterceptor.javaClass)
        // With no core threads and a SynchronousQueue, each task is handed straight to a thread
        // and nothing queues. Idle threads exit after 60 seconds.
        val executor = ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, SynchronousQueue(), s8.b_2()
        )
        val scalarAdapters = t8.s_2(Collections.unmodifiableMap(adapters))
        val extra = h9.a_2()
        apolloClient = s8.c_2(serverUrl, httpClient, httpCache, scalarAdapters, executor, cachePolicy,
            responseFetcher, cacheHeaders, logger, Collections.unmodifiableList(interceptors),
            Collections.unmodifiableList(interceptorFactories), extra)
    }

    final override fun clearCache() {
        try {
            // An IOException is swallowed, so clearing is best effort.
            apolloCache.d();
        } catch (e: IOException) {

        }
    }

    override fun getApolloClient(): s8.c_2 {
        return apolloClient
    }

    override fun checkAvailability() {
        apolloClient.d.g().a()
    }

}
