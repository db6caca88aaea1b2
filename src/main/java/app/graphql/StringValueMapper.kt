package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringValueMapper : Function1<ResponseReader, ChangePhoneNumberMutation.ChangePhoneNumberPayload> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        ChangePhoneNumberMutation.ChangePhoneNumberPayload {
        // Only __typename is read. A missing value throws NullPointerException through !! instead
        // of yielding null.
        return ChangePhoneNumberMutation.ChangePhoneNumberPayload(
            __typename = _fieldValueReader.readString(
                field = ChangePhoneNumberMutation.ChangePhoneNumberPayload.RESPONSE_FIELDS[0]
            )!!
        )
    }
}
