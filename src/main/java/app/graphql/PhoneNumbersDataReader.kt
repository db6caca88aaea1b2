/*
 * Builds an InviteUsersToBusinessMutation.InviteUsersToBusiness from a reader. It reads the
 * required first field as a string, then two required lists through ResultObjectMapper and
 * ReviewMapper, and throws on a null list or entry.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhoneNumbersDataReader : Function1<ResponseReader,
		InviteUsersToBusinessMutation.InviteUsersToBusiness> {
	override fun invoke(reader: ResponseReader): InviteUsersToBusinessMutation.InviteUsersToBusiness {
		// The type field is read into a local before the lists, keeping the reads in FIELDS index
		// order.
		val type = reader.readString(InviteUsersToBusinessMutation.InviteUsersToBusiness.FIELDS[0])!!

		return InviteUsersToBusinessMutation.InviteUsersToBusiness(
				type,
				reader.readList(InviteUsersToBusinessMutation.InviteUsersToBusiness.FIELDS[1],
                        ResultObjectMapper)!!.map { it!! },
				reader.readList(InviteUsersToBusinessMutation.InviteUsersToBusiness.FIELDS[2],
					ReviewMapper)!!.map { it!! }
		)
	}
}
