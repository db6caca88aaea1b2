/*
 * Turns one phone-number object of a response into an AsPhoneNumber, reading type name, id and
 * users in the order of AsPhoneNumber.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import app.graphql.FetchUsersForPhoneNumberQuery.AsPhoneNumber
import com.apollographql.apollo.api.internal.ResponseReader

object CustomTypeReader : Function1<ResponseReader, AsPhoneNumber> {

        override fun invoke(reader: ResponseReader): AsPhoneNumber {
            val __typename = reader.readString(AsPhoneNumber.FIELDS[0])!!
            // The cast throws if index 1 is not a custom-type field, and each !! throws on a
            // missing value.
            val id = reader.readCustomType<String>(AsPhoneNumber.FIELDS[1] as ResponseField.CustomTypeField)!!
            val users = reader.readObject(AsPhoneNumber.FIELDS[2], ItemListReader)!!

            return AsPhoneNumber(__typename = __typename, id = id, users = users)
        }

     }
