package app.graphql

import com.raltafen.chalkboard.type.CreateSubscriptionResult

object CreateSubscriptionResultReader : Function1<v8.j_2, ResubscribeBusinessMutation.ResubscribeBusiness> {
  override operator fun invoke(reader: v8.j_2): ResubscribeBusinessMutation.ResubscribeBusiness {
    val fields = ResubscribeBusinessMutation.ResubscribeBusiness.FIELDS
    val typename = reader.c(fields[0])!!
    // Typename and the raw result are required and throw on null via !!.
    val rawResult = reader.c(fields[1])!!
    // Raw values without a matching constant map to UNKNOWN__
    val result = CreateSubscriptionResult.values().firstOrNull { it.rawValue == rawResult }
        ?: CreateSubscriptionResult.UNKNOWN__
    // Detail has no !!, so it may stay null.
    val detail = reader.c(fields[2])
    return ResubscribeBusinessMutation.ResubscribeBusiness(typename, result, detail)
  }
}
