/*
 * Builds Data by reading "me" through UserReader; the !! throws on a null "me" because Data
 * requires a non-null value.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserSubscriptionSuspendedStatusResponseMapper : ResponseFieldMapper<UserSubscriptionSuspendedStatusQuery.Data> {
   override fun map(reader: ResponseReader): UserSubscriptionSuspendedStatusQuery.Data {
       return UserSubscriptionSuspendedStatusQuery.Data(
           reader.readObject<UserSubscriptionSuspendedStatusQuery.Me>(UserSubscriptionSuspendedStatusQuery.Data.FIELDS[0], UserReader)!!
       )
   }
}
