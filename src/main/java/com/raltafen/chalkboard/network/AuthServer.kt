package com.raltafen.chalkboard.network

import android.net.Uri
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The sign-in server: its issuer address (setting chalkboard.auth.issuer, https://app.example by
 * default) and the AppAuth configuration to reach it. AppAuth's defaults (https only) stay in force
 * unless the configured issuer is plain http on this machine.
 */
object AuthServer {

    fun issuer(): Uri = Uri.parse(ServerAddress.of("chalkboard.auth.issuer", "https://app.example"))

    fun appAuthConfiguration(): AppAuthConfiguration {
        val issuer = issuer()
        if (issuer.scheme != "http" || issuer.host !in setOf("127.0.0.1", "localhost")) {
            return AppAuthConfiguration.DEFAULT
        }
        return AppAuthConfiguration.Builder()
            .setConnectionBuilder(LocalConnectionBuilder)
            .setSkipIssuerHttpsCheck(true)
            .build()
    }

    /** Opens http connections to this machine only; everything else goes through AppAuth's default. */
    private object LocalConnectionBuilder : ConnectionBuilder {
        override fun openConnection(uri: Uri): HttpURLConnection {
            if (uri.scheme != "http" || uri.host !in setOf("127.0.0.1", "localhost")) {
                return DefaultConnectionBuilder.INSTANCE.openConnection(uri)
            }
            return (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
                connectTimeout = TimeUnit.SECONDS.toMillis(15).toInt()
                readTimeout = TimeUnit.SECONDS.toMillis(10).toInt()
                instanceFollowRedirects = false
            }
        }
    }
}
