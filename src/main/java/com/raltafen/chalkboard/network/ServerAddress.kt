package com.raltafen.chalkboard.network

/**
 * The addresses the app calls. Each stays as written in the code unless the Java system property
 * of its name says otherwise, so that runs and tests point the app at servers on this machine:
 * chalkboard.api.url (GraphQL), chalkboard.storage.url, chalkboard.appversion.url and
 * chalkboard.auth.issuer.
 */
object ServerAddress {
    fun of(property: String, default: String): String = System.getProperty(property) ?: default
}
