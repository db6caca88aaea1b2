/*
 * Reads the resubscribe mutation's result object: a required type name, a required result string
 * matched against CreateSubscriptionResult raw values, and an optional detail string.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CreateSubscriptionResult

object CreateSubscriptionResultReader : Function1<ResponseReader, ResubscribeBusinessMutation.ResubscribeBusiness> {
  override operator fun invoke(reader: ResponseReader): ResubscribeBusinessMutation.ResubscribeBusiness {
    val fields = ResubscribeBusinessMutation.ResubscribeBusiness.FIELDS
    val typename = reader.readString(fields[0])!!
    // The raw result is required; a null value throws here before the enum lookup runs.
    val rawResult = reader.readString(fields[1])!!
    // Raw values without a matching constant map to UNKNOWN__
    val result = CreateSubscriptionResult.values().firstOrNull { it.rawValue == rawResult }
        ?: CreateSubscriptionResult.UNKNOWN__
    val detail = reader.readString(fields[2])
    return ResubscribeBusinessMutation.ResubscribeBusiness(typename, result, detail)
  }
}
