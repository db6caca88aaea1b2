/*
 * Turns an AccountDetails response into AccountDetailsQuery.Data by reading fields by index from
 * the FIELDS arrays on Data, Me and Business, building Me and its optional Business in nested
 * readObject lambdas.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountDetailsMapper : ResponseFieldMapper<AccountDetailsQuery.Data> {
	override fun map(reader: ResponseReader): AccountDetailsQuery.Data {
		// Argument order must follow each FIELDS index; any field asserted with !!, and a null
		// timeZones list or entry, throws NullPointerException.
		return AccountDetailsQuery.Data(
			reader.readObject<AccountDetailsQuery.Me>(AccountDetailsQuery.Data.FIELDS[0]) { reader ->
				AccountDetailsQuery.Me(reader.readString(AccountDetailsQuery.Me.FIELDS[0])!!, reader.readString(AccountDetailsQuery.Me.FIELDS[1]), reader.readString(AccountDetailsQuery.Me.FIELDS[2])!!, reader.readString(AccountDetailsQuery.Me.FIELDS[3]), reader.readObject<AccountDetailsQuery.Business>(AccountDetailsQuery.Me.FIELDS[4]) { reader ->
					AccountDetailsQuery.Business(reader.readString(AccountDetailsQuery.Business.FIELDS[0])!!, reader.readString(AccountDetailsQuery.Business.FIELDS[1]), reader.readString(AccountDetailsQuery.Business.FIELDS[2]), reader.readString(AccountDetailsQuery.Business.FIELDS[3])!!, reader.readString(AccountDetailsQuery.Business.FIELDS[4])!!)
				})
			}!!, reader.readList(AccountDetailsQuery.Data.FIELDS[1]) { reader ->
				reader.readString()
			}!!.map { it!! })
	}
}
