/*
 * Builds a BillingInformationQuery.CurrentPlan from one response object by reading its fields by
 * position through a single counter, then passing them to the constructor by name.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvatarIconMapper : Function1<ResponseReader, BillingInformationQuery.CurrentPlan> {
    override fun invoke(reader: ResponseReader): BillingInformationQuery.CurrentPlan {
        // The six fields are read strictly in RESPONSE_FIELDS order. Both counts go through
        // IntReader.readInt without !!.
        var i = 0
        // Each !! throws a NullPointerException when readString returns null, so no plan is built
        // with a missing typename or cost string.
        val __typename = reader.readString(BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))!!
        val numberOfUsers = IntReader.readInt(reader, BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))
        val usersTotalCost = reader.readString(BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))!!
        val numberOfPhoneNumbers = IntReader.readInt(reader, BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))
        val phoneNumbersTotalCost = reader.readString(BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))!!
        val totalCost = reader.readString(BillingInformationQuery.CurrentPlan.RESPONSE_FIELDS.get(i++))!!
        return BillingInformationQuery.CurrentPlan(
            typename = __typename,
            numberOfUsers = numberOfUsers,
            usersTotalCost = usersTotalCost,
            numberOfPhoneNumbers = numberOfPhoneNumbers,
            phoneNumbersTotalCost = phoneNumbersTotalCost,
            totalCost = totalCost
        )
    }
}
