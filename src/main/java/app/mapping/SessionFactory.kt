/*
 * Builds ConnectionSettings.Options from form values keyed by FormIdentifier: six entries go into
 * a ConnectionConfig.Builder, and the dial token and message are passed alongside the built
 * config.
 */
package app.mapping

import connection.ConnectionConfig
import connection.ConnectionSettings
import app.dropdown.FormIdentifier

object SessionFactory {

    @JvmStatic
    fun fromSettings(options: Map<FormIdentifier, String?>): ConnectionSettings.Options {
        val config =
            ConnectionConfig.Builder().apply {
                host = options[FormIdentifier.HOST]
                port = options[FormIdentifier.PORT]
                username = options[FormIdentifier.USERNAME]
                timeout = options[FormIdentifier.TIMEOUT]
                password = options[FormIdentifier.PASSWORD]
                region = options[FormIdentifier.REGION]
            }.build()

        // A missing or null DIAL_TOKEN entry becomes an empty string, while a missing MESSAGE
        // stays null.
        return ConnectionSettings.Options(
            config = config,
            dialToken = options[FormIdentifier.DIAL_TOKEN] ?: "",
            message = options[FormIdentifier.MESSAGE],
        )
    }

}
