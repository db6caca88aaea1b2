package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the `... on AppConfigError` fragment of AppConfigurationsQuery for CustomerMapper:
 * __typename, the required configKey and the optional message.
 */
object AppConfigErrorMapper : (ResponseReader) -> AppConfigurationsQuery.AsAppConfigError {
    override fun invoke(reader: ResponseReader): AppConfigurationsQuery.AsAppConfigError {
        val fields = AppConfigurationsQuery.AsAppConfigError.FIELDS
        return AppConfigurationsQuery.AsAppConfigError(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!,
            reader.readString(fields[2])
        )
    }
}
