/*
 * Builds the UpdateUserNames result from three strings read by FIELDS position; only the first is
 * required, and the other two stay null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object UpdateUserNamesResultMapper : Function1<ResponseReader, UpdateUserNamesMutation.UpdateUserNames> {
	override fun invoke(reader : ResponseReader) : UpdateUserNamesMutation.UpdateUserNames {
		val customIdColumn = UpdateUserNamesMutation.UpdateUserNames.Companion.FIELDS
		return UpdateUserNamesMutation.UpdateUserNames(
			reader.readString(customIdColumn[0])!!,
			reader.readString(customIdColumn[1]),
			reader.readString(customIdColumn[2])
		)
	}
}
