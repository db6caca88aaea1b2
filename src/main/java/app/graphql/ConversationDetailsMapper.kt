/*
 * Maps one nested response object into AccountDetailsQuery.Business by reading five string fields
 * in the order of Business.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each read looks up its field by index, so FIELDS indices 0 to 4 must stay in the same order as
 * the constructor arguments below. Otherwise values land in the wrong properties.
 */
object ConversationDetailsMapper : Function1<ResponseReader, AccountDetailsQuery.Business> {
    override operator fun invoke(_fieldValueReader: ResponseReader): AccountDetailsQuery.Business {
        // __typename, countryCode and timeZone are required and throw when null. name and phoneNumber may be
        // null.
        return AccountDetailsQuery.Business(
            __typename = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[0])!!,
            name = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[1]),
            phoneNumber = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[2]),
            countryCode = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[3])!!,
            timeZone = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[4])!!
        )
    }
}
