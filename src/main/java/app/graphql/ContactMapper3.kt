package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ContactMapper3 : Function1<ResponseReader, UpdateUserNamesMutation.UpdateUserNamesPayload> {
	/**
	 * Only the typename is required; the other two strings may be null and pass through unchanged.
	 */
	override fun invoke(reader : ResponseReader) : UpdateUserNamesMutation.UpdateUserNamesPayload {
		val customIdColumn = UpdateUserNamesMutation.UpdateUserNamesPayload.Companion.FIELDS
		return UpdateUserNamesMutation.UpdateUserNamesPayload(
			reader.readString(customIdColumn[0])!!,
			reader.readString(customIdColumn[1]),
			reader.readString(customIdColumn[2])
		)
	}
}
