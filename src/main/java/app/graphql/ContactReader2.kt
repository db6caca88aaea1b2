package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename and standard are both required, and either one missing throws NullPointerException.
 */
@JvmField
val ContactReader2: (ResponseReader) -> CheckSubscriptionStatusQuery.SubscriptionEntitlements = { responseReader ->
  CheckSubscriptionStatusQuery.SubscriptionEntitlements(
      __typename = responseReader.readString(CheckSubscriptionStatusQuery.SubscriptionEntitlements.FIELDS[0])!!,
      standard = responseReader.readObject<CheckSubscriptionStatusQuery.Standard>(CheckSubscriptionStatusQuery.SubscriptionEntitlements.FIELDS[1]) { responseReader ->
          SubscriptionEntitlementStatusMapper2.invoke(responseReader)
      }!!
  )
}
