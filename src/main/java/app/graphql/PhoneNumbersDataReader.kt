package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhoneNumbersDataReader : Function1<ResponseReader,
		CustomTypeFields.InviteUsersToBusinessPayload> {
	/**
	 * __typename is FIELDS[0] and is required. Both lists are required too, and a null list or a
	 * null entry throws.
	 */
	override fun invoke(reader: ResponseReader): CustomTypeFields.InviteUsersToBusinessPayload {
		val type = reader.readString(CustomTypeFields.InviteUsersToBusinessPayload.FIELDS[0])!!

		return CustomTypeFields.InviteUsersToBusinessPayload(
				type,
				reader.readList(CustomTypeFields.InviteUsersToBusinessPayload.FIELDS[1],
                        ResultObjectMapper)!!.map { it!! },
				reader.readList(CustomTypeFields.InviteUsersToBusinessPayload.FIELDS[2],
					ReviewMapper)!!.map { it!! }
		)
	}
}
