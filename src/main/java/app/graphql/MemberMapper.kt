/*
 * Reads the Me entry for the users-in-business query: a required string, a required custom-typed
 * value, and a role converted with UserRole.safeValueOf that stays null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object MemberMapper : Function1<ResponseReader, UsersInBusinessQuery.Me> {
	override fun invoke(reader : ResponseReader) : UsersInBusinessQuery.Me {
		val c0 = UsersInBusinessQuery.Me.Companion.FIELDS
		return UsersInBusinessQuery.Me(
			reader.readString(c0[0])!!,
			reader.readCustomType<String>(c0[1] as ResponseField.CustomTypeField)!!,
			reader.readString(c0[2])?.let { UserRole.safeValueOf(it) }
		)
	}
}
