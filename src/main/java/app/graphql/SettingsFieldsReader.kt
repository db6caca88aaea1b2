/*
 * Builds a StripeSecretsAndKeysQuery.StripeSecretsAndKeys from a ResponseReader by reading five
 * strings, RESPONSE_FIELDS 0 to 4 in order, and passing them positionally to its constructor.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SettingsFieldsReader : (ResponseReader) -> StripeSecretsAndKeysQuery.StripeSecretsAndKeys {

    /**
     * A null field throws a NullPointerException from !!, and reordering RESPONSE_FIELDS or the
     * constructor parameters would swap the values.
     */
    override fun invoke(reader: ResponseReader): StripeSecretsAndKeysQuery.StripeSecretsAndKeys {

        return StripeSecretsAndKeysQuery.StripeSecretsAndKeys(
            reader.readString(
                StripeSecretsAndKeysQuery.StripeSecretsAndKeys.RESPONSE_FIELDS[0]
            )!!,
            reader.readString(
                StripeSecretsAndKeysQuery.StripeSecretsAndKeys.RESPONSE_FIELDS[1]
            )!!,
            reader.readString(
                StripeSecretsAndKeysQuery.StripeSecretsAndKeys.RESPONSE_FIELDS[2]
            )!!,
            reader.readString(
                StripeSecretsAndKeysQuery.StripeSecretsAndKeys.RESPONSE_FIELDS[3]
            )!!,
            reader.readString(
                StripeSecretsAndKeysQuery.StripeSecretsAndKeys.RESPONSE_FIELDS[4]
            )!!
        )

    }

}
