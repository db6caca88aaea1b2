/*
 * Builds a UsersInBusiness by reading its type name and then a list of items through ItemMapper.
 */
package app.graphql

import app.graphql.FetchNewPhoneNumberOptionsQuery.UsersInBusiness
import com.apollographql.apollo.api.internal.ResponseReader

object ListReader : Function1<ResponseReader, UsersInBusiness> {

        override fun invoke(reader: ResponseReader): UsersInBusiness {
            val __typename = reader.readString(UsersInBusiness.FIELDS[0])!!
            val customersList = reader.readList(UsersInBusiness.FIELDS[1], ItemMapper)!!

            // Any null element makes it!! throw, so the list passed on never holds nulls.
            return UsersInBusiness(users = customersList.map { it!! }, __typename = __typename)
        }

     }
