/*
 * Holds a workspace's name, time zone and invoice address fields, all as non-null strings.
 */
package app.business.model

data class WorkspaceDetails(
        val workspaceName: String,
        val timeZone: String,
        val invoiceName: String,
        val countryCode: String,
        val addressLine1: String,
        val addressLine2: String,
        val city: String,
        val state: String,
        val postalCode: String
)
