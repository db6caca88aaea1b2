/*
 * Reads an UnblockNumber result: the typename, then the blockedContacts list through
 * NodeFieldReader. A null list or a null element throws NullPointerException through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NodeListMapper : (ResponseReader) -> UnblockNumberMutation.UnblockNumber {

	override fun invoke(reader: ResponseReader): UnblockNumberMutation.UnblockNumber {
		val typename = reader.readString(UnblockNumberMutation.UnblockNumber.RESPONSE_FIELDS[0])!!
		val items = reader.readList(UnblockNumberMutation.UnblockNumber.RESPONSE_FIELDS[1], NodeFieldReader)!!.map { it!! }

		return UnblockNumberMutation.UnblockNumber(blockedContacts = items, __typename = typename)
	}
}
