/*
 * Builds the S3Uploader service for Koin as a Retrofit proxy. It reuses the OkHttpClient held by
 * the scope and reads and writes bodies with Gson against a fixed storage base URL.
 */
package app.graphql

import app.storage.S3Uploader
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Each call of invoke builds a fresh Retrofit instance. Resolution fails if the scope has no
     * OkHttpClient definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.storage.S3Uploader = Retrofit.Builder()
        .baseUrl("https://storage.example")
        .client(p1.get<OkHttpClient>())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(S3Uploader::class.java)
}
