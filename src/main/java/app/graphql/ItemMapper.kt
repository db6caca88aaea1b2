/*
 * Reads one list element as an object through UserReaderFunction. It then casts the result to
 * FetchNewPhoneNumberOptionsQuery.User, which throws if the result is some other type.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader.ListItemReader, FetchNewPhoneNumberOptionsQuery.User> {
    override fun invoke(reader: ResponseReader.ListItemReader):  FetchNewPhoneNumberOptionsQuery.User {
        return reader.readObject(UserReaderFunction) as FetchNewPhoneNumberOptionsQuery.User
    }
}
