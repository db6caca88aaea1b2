package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeReader : Function1<ResponseReader.ListItemReader, FetchUsersForPhoneNumberQuery.User>
{
	/**
	 * Reads one list entry as an object via PhoneNumberUserMapper and casts the result.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): FetchUsersForPhoneNumberQuery.User
	{
		return reader.readObject(PhoneNumberUserMapper) as FetchUsersForPhoneNumberQuery.User
	}
}
