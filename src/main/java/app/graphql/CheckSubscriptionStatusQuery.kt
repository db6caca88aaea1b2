package app.graphql

import app.codec.Operation
import app.codec.OperationName
import app.codec.Query
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import app.platform.QueryDocuments
import k9.a_2
import v8.ResponseFieldMapper

/**
 * Query with no variables that fetches the standard subscription entitlement status of the
 * business reached through me.
 */
class CheckSubscriptionStatusQuery : Query {
    override fun operationId(): String {
        return "4b66b7a8ce261829e15851912ac42bb1d2307b1d73a563fbb6c4d16ada019575"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return SubscriptionStatusMapper()
    }

    /**
     * Returns the mapped data unchanged; no wrapping is applied.
     */
    override fun wrapData(data: Operation.Data): Any {
        return data
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

    /**
     * The query document declares no variables, so the shared empty set is sent.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Standard(val __typename: String, val status: SubscriptionEntitlementStatus) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.i("__typename", "__typename", false),
                ResponseField.d("status","status", false),
            )
        }
    }

    data class SubscriptionEntitlements(val __typename: String, val standard: Standard) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.i("__typename", "__typename", false),
                ResponseField.h("standard", "standard", null, false),
            )
        }
    }

    data class Business (val __typename: String, val subscriptionEntitlements: SubscriptionEntitlements) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.i("__typename", "__typename", false),
                ResponseField.h("subscriptionEntitlements", "subscriptionEntitlements", null, false),
            )
        }
    }

    /**
     * business is the only nullable property in this tree, so callers must handle a null business
     * before reading any entitlements.
     */
    data class Me (val __typename: String, val business: Business?) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.i("__typename", "__typename", false),
                ResponseField.h("business", "business", null, true),
            )
        }
    }

    data class Data(val me: Me): Operation.Data {
        companion object {
            // 7 is the object field type
            val FIELDS = arrayOf(
                ResponseField(
                    7,
                    "me",
                    "me",
                    emptyMap(),
                    false,
                    emptyList(),
                )
            )
        }
    }

    class SubscriptionStatusMapper: ResponseFieldMapper<Data> {
        override fun map(reader: a_2): Data {
            // A missing me throws NullPointerException; a result that is not a Me throws
            // ClassCastException.
            val me = reader.f(Data.FIELDS[0],ConversationFragmentReader)!!
            val me_2 = me as Me

            return Data(me_2)
        }
    }

    companion object {
        /**
         * The selection set must stay in step with the data classes and their FIELDS arrays.
         */
        val QUERY_DOCUMENT = QueryDocuments.minify("query checkSubscriptionStatus {\n" +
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
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "checkSubscriptionStatus"
            }
        }
    }
}
