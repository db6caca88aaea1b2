package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeReader : Function1<ResponseReader.ListItemReader, BillingInformationQuery.User>
{
	/**
	 * Reads one list entry as an object via UserMapper2 and casts the result.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): BillingInformationQuery.User
	{
		return reader.readObject(UserMapper2) as BillingInformationQuery.User
	}
}
