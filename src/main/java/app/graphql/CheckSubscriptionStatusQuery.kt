/*
 * Defines a GraphQL query with no variables that fetches the current user's business subscription
 * status through the chain me → business → subscriptionEntitlements → standard → status. The
 * Apollo client builds the request from operationId, queryDocument, name and variables, and
 * composeRequestBody hands that work to OperationRequestBodyComposer. When a response arrives,
 * responseFieldMapper supplies SubscriptionStatusMapper, which reads the root "me" field described
 * by Data.FIELDS and wraps it in Data. Each nested data class pairs its properties with a FIELDS
 * array whose entries follow the selection order in QUERY_DOCUMENT.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

/**
 * Data serves as both the parsed and the wrapped result type, and plain Operation.Variables is
 * used because the query takes no arguments.
 */
class CheckSubscriptionStatusQuery : Query<CheckSubscriptionStatusQuery.Data, CheckSubscriptionStatusQuery.Data, Operation.Variables>, OperationDefaults<CheckSubscriptionStatusQuery.Data, CheckSubscriptionStatusQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        // Returned as a fixed constant on every call and not computed from QUERY_DOCUMENT here.
        return "4b66b7a8ce261829e15851912ac42bb1d2307b1d73a563fbb6c4d16ada019575"
    }

    override fun queryDocument(): String {
        // Returns the text minified once in the companion object, so repeated calls do not minify
        // it again.
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Creates a new mapper on each call, which is fine because the mapper keeps no state
        // between calls.
        return SubscriptionStatusMapper()
    }

    override fun wrapData(data: Data?): Data? {
        // The parsed Data is already the type callers receive, so it is returned unchanged, and
        // null stays null.
        return data
    }

    /**
     * The two flags passed in by the client decide whether the query text and persisted-query data
     * go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables {
        // The query declares no arguments, so the request carries empty variables.
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Standard(val __typename: String, val status: SubscriptionEntitlementStatus) {
        companion object {
            /**
             * Readers index this array by position: 0 is __typename and 1 is status, which is
             * marked non-null by the false optional flag.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
            )
        }
    }

    data class SubscriptionEntitlements(val __typename: String, val standard: Standard) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("standard", "standard", null, false, null),
            )
        }
    }

    data class Business (val __typename: String, val subscriptionEntitlements: SubscriptionEntitlements) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null),
            )
        }
    }

    /**
     * business is the only optional link in the chain, flagged true here and typed Business?, so a
     * user with no business yields a null business rather than a failure.
     */
    data class Me (val __typename: String, val business: Business?) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("business", "business", null, true, null),
            )
        }
    }

    data class Data(val me: Me): Operation.Data, ResponseData {
        companion object {
            // 7 is the object field type
            val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
            )
        }
    }

    class SubscriptionStatusMapper: ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // ConversationFragmentReader parses the me object, and !! throws NullPointerException
            // if it returns null for this required field.
            val me = reader.readObject(Data.FIELDS[0],ConversationFragmentReader)!!
            // If the reader returns anything other than Me, this cast throws ClassCastException.
            val me_2 = me as Me

            return Data(me_2)
        }
    }

    companion object {
        /**
         * Removes the indentation and line breaks from the multi-line query once, when the
         * companion object is initialised.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query checkSubscriptionStatus {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    business {\n" +
                "      __typename\n" +
                "      subscriptionEntitlements {\n" +
                "        __typename\n" +
                "        standard {\n" +
                "          __typename\n" +
                "          status\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * The name returned here matches the operation name declared after "query" in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "checkSubscriptionStatus"
            }
        }
    }
}
