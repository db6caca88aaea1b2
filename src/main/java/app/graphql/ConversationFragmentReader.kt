/*
 * Builds a CheckSubscriptionStatusQuery.Me from the response: field 0 is a required string, where
 * `!!` throws on null, and field 1 is an optional nested object read by SingleFieldMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ConversationFragmentReader : Function1<ResponseReader, CheckSubscriptionStatusQuery.Me> {
  override fun invoke(reader: ResponseReader): CheckSubscriptionStatusQuery.Me = CheckSubscriptionStatusQuery.Me(
      reader.readString(CheckSubscriptionStatusQuery.Me.FIELDS[0])!!,
      reader.readObject<CheckSubscriptionStatusQuery.Business>(CheckSubscriptionStatusQuery.Me.FIELDS[1], SingleFieldMapper)
  )
}
