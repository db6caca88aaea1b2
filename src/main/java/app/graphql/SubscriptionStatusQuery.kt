/*
 * Defines the variable-free subscriptionStatus query and its response model: account, plan,
 * subscription and entitlement, each a nullable object nested in the one above, ending in an
 * optional enum status. responseFieldMapper walks these levels top-down, reading each level's
 * FIELDS by index, so the FIELDS arrays, the data class constructors and the query text must stay
 * aligned. The operation id, minified document and name are fixed in the companion object and
 * returned unchanged by the overrides.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

/**
 * The status of the account's subscription entitlement; every level may be null.
 */
class SubscriptionStatusQuery : Query<SubscriptionStatusQuery.Data, SubscriptionStatusQuery.Data, Operation.Variables>,
    OperationDefaults<SubscriptionStatusQuery.Data, SubscriptionStatusQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is returned unchanged, since this query's data and wrapped data types are the same.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query takes no variables, so the library's shared empty variables are returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each lambda reads index 0 as the required __typename and index 1 as the child; a null child
     * stops the descent, so a null plan yields Account(typename, null) without reading
     * subscription.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { account ->
            Account(account.readString(Account.FIELDS[0])!!, account.readObject(Account.FIELDS[1]) { plan ->
                Plan(plan.readString(Plan.FIELDS[0])!!, plan.readObject(Plan.FIELDS[1]) { subscription ->
                    Subscription(subscription.readString(Subscription.FIELDS[0])!!,
                        subscription.readObject(Subscription.FIELDS[1]) { entitlement ->
                            Entitlement(entitlement.readString(Entitlement.FIELDS[0])!!,
                                entitlement.readString(Entitlement.FIELDS[1])?.let { SubscriptionEntitlementStatus.safeValueOf(it) })
                        })
                })
            })
        })
    }

    data class Data(val account: Account?) : Operation.Data, ResponseData {
        companion object {
            /**
             * The single account field is marked optional, matching the nullable account property.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("account", "account", null, true, null))
        }
    }

    /**
     * Each intermediate type's FIELDS pairs a non-optional __typename with an optional child
     * object.
     */
    data class Account(val __typename: String, val plan: Plan?) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("plan", "plan", null, true, null)
            )
        }
    }

    data class Plan(val __typename: String, val subscription: Subscription?) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("subscription", "subscription", null, true, null)
            )
        }
    }

    data class Subscription(val __typename: String, val entitlement: Entitlement?) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("entitlement", "entitlement", null, true, null)
            )
        }
    }

    /**
     * status stays null when absent; a present string is mapped through
     * SubscriptionEntitlementStatus.safeValueOf.
     */
    data class Entitlement(val __typename: String, val status: SubscriptionEntitlementStatus?) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "6b6c039abc65ca342187cb0926d4f1cbd6874e94a6ce0bec7a7a411fe738dd93"

        /**
         * Minified once when the companion object initializes; the text must select the same
         * fields that the FIELDS arrays describe.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query subscriptionStatus {\n  account {\n    __typename\n    plan {\n      __typename\n      subscription {\n        __typename\n        entitlement {\n          __typename\n          status\n        }\n      }\n    }\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "subscriptionStatus"
        }
    }
}
