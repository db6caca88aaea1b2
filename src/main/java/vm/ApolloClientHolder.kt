package vm

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.network.ServerAddress
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException

class ApolloClientHolder(interceptor: ApolloInterceptor) : ApolloClientProvider {
    private val apolloCache: DiskLruHttpCacheStore
    private val apolloClient: ApolloClient

    init {
        // The HTTP cache lives in the app cache dir, and clearCache empties it.
        apolloCache = DiskLruHttpCacheStore(File(ChalkboardApplication.instance?.cacheDir, "apolloCache"), 1024L * 1024L)
        // The token interceptor is the only application interceptor, so every operation goes
        // through the token check. The builder adds the cache interceptor to the OkHttp client and
        // dispatches on a thread pool that hands each task straight to a thread.
        apolloClient = ApolloClient.builder()
            .serverUrl(ServerAddress.of("chalkboard.api.url", "https://api.example/graphql"))
            // Each call reads the address again, so a setting changed after the start takes effect.
            .okHttpClient(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder()
                .url(ServerAddress.of("chalkboard.api.url", "https://api.example/graphql")).build()) }.build())
            .httpCache(ApolloHttpCache(apolloCache))
            .addApplicationInterceptor(interceptor)
            .build()
    }

    final override fun clearCache() {
        try {
            // An IOException is swallowed, so clearing is best effort.
            apolloCache.delete();
        } catch (e: IOException) {

        }
    }

    override fun getApolloClient(): ApolloClient {
        return apolloClient
    }

    override fun checkAvailability() {
        apolloClient.apolloStore().clearAll().execute()
    }

}
