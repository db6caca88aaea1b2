/*
 * Builds a ChangePhoneNumberMutation.ChangePhoneNumber from its single required typename field; a
 * null value throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ChangePhoneNumberReader : Function1<ResponseReader, ChangePhoneNumberMutation.ChangePhoneNumber> {
    override fun invoke(reader: ResponseReader): ChangePhoneNumberMutation.ChangePhoneNumber =
        ChangePhoneNumberMutation.ChangePhoneNumber(
            reader.readString(ChangePhoneNumberMutation.ChangePhoneNumber.RESPONSE_FIELDS[0])!!
        )
}
