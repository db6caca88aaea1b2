/*
 * Builds the ChangePhoneNumber result of ChangePhoneNumberMutation from its required __typename
 * alone, and reads no other field of the response object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringValueMapper : Function1<ResponseReader, ChangePhoneNumberMutation.ChangePhoneNumber> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        ChangePhoneNumberMutation.ChangePhoneNumber {
        return ChangePhoneNumberMutation.ChangePhoneNumber(
            __typename = _fieldValueReader.readString(
                field = ChangePhoneNumberMutation.ChangePhoneNumber.RESPONSE_FIELDS[0]
            )!!
        )
    }
}
