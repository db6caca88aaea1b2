/*
 * Joins a last known location's city and country into a label such as 'Paris, France', drops a
 * blank part and returns null when both are blank.
 */
package phonebook.helpers

import app.graphql.SessionsQuery

fun SessionsQuery.LastKnownLocation.joinDisplayName(): String? {
    val cityValue = city
    val countryValue = countryName
    return if (!cityValue.isNullOrBlank() || !countryValue.isNullOrBlank()) {
        if (cityValue.isNullOrBlank()) {
            countryValue
        } else if (countryValue.isNullOrBlank()) {
            cityValue
        } else { "$cityValue, $countryValue" }
    } else { null }
}
