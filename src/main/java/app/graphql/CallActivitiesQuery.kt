/*
 * Builds and parses a GraphQL query for one page of call activities through the Apollo Android
 * runtime. The four constructor Inputs feed an inner Variables object, which emits only the Inputs
 * that are defined, both as a value map and through a marshaller. Apollo composes the request from
 * the minified QUERY_DOCUMENT, those variables and the operation id. The nested data classes
 * mirror the selection set, and each has a FIELDS array that lists its response keys and
 * nullability in the order they are read. DataMapper turns the response into Data by reading the
 * object described by Data.FIELDS[0].
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.CallActivityFilterInput
import com.raltafen.chalkboard.type.CustomType
import conversation.CallActivityFragment

data class CallActivitiesQuery(
    val first: Input<Int?> = Input.absent(),
    val after: Input<String?> = Input.absent(),
    val filter: Input<CallActivityFilterInput?> = Input.absent(),
    val phoneNumberId: Input<String?> = Input.absent(),
) : Query<CallActivitiesQuery.Data, CallActivitiesQuery.Data, Operation.Variables>, OperationDefaults<CallActivitiesQuery.Data, CallActivitiesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = Variables()

    /**
     * This constant id is returned for the operation alongside QUERY_DOCUMENT, so editing the
     * document text leaves it paired with the old id.
     */
    override fun operationId(): String = "7342fcea7adae633315d5b99adcc520163e4b94f4520b927ed490985533633d9"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data is passed through unchanged; a null argument yields null.
     */
    override fun wrapData(data: Data?): CallActivitiesQuery.Data? = data as Data?

    override fun composeRequestBody(autoPersist: Boolean, optimized: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersist, optimized, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION

    /**
     * endCursor is nullable while hasNextPage is not. In cursor pagination, endCursor is the value
     * supplied as the after input to request the following page.
     */
    data class PageInfo(
        val __typename: String,
        val hasNextPage: Boolean,
        val endCursor: String?,
    ) {
        companion object {
            /**
             * The ResponseField arguments are the response name, field name, arguments, optional
             * flag and conditions; here only endCursor is marked optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null),
            )
        }
    }

    data class Node(
        val __typename: String,
        val fragments: Fragments,
    ) {
        /**
         * This holds the result of the CallActivityFragment spread, which is read through the
         * single fragment field in FIELDS.
         */
        data class Fragments(
            val callActivityFragment: CallActivityFragment,
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
        }
    }

    data class Edge(
        val __typename: String,
        val node: Node,
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null),
            )
        }
    }

    /**
     * pageInfo is required, but edges is declared optional, so a response may carry no list at
     * all.
     */
    data class CallActivities(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>?,
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null),
            )
        }
    }

    data class Data(
        val callActivities: CallActivities,
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("callActivities", "callActivities", mapOf<String, Any?>(
                "first" to mapOf("kind" to "Variable", "variableName" to "first"),
                "after" to mapOf("kind" to "Variable", "variableName" to "after"),
                "filter" to mapOf("kind" to "Variable", "variableName" to "filter"),
                "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to "phoneNumberId"),
            ), false, null)
            )
        }
    }

    companion object {
        /**
         * Minified once when the class initializes. ${'$'} yields a literal dollar sign, because a
         * bare $ would start Kotlin string interpolation. The fragment definition is appended
         * because the node selection spreads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query callActivities(${'$'}first: Int, ${'$'}after: String, ${'$'}filter: CallActivityFilterInput, ${'$'}phoneNumberId: ID) {\n" +
            "  callActivities(first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter, phoneNumberId: ${'$'}phoneNumberId) {\n" +
            "    __typename\n" +
            "    pageInfo {\n" +
            "      __typename\n" +
            "      hasNextPage\n" +
            "      endCursor\n" +
            "    }\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...CallActivityFragment\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment CallActivityFragment on CallActivity {\n" +
            "  __typename\n" +
            "  id\n" +
            "  businessId\n" +
            "  business {\n" +
            "    __typename\n" +
            "  }\n" +
            "  direction\n" +
            "  outcome\n" +
            "  durationSeconds\n" +
            "  businessPhoneNumberE164\n" +
            "  customerPhoneNumberE164\n" +
            "  createdAt\n" +
            "  customer {\n" +
            "    __typename\n" +
            "    id\n" +
            "    nodeId\n" +
            "    givenName\n" +
            "    familyName\n" +
            "  }\n" +
            "  customerContact {\n" +
            "    __typename\n" +
            "    label\n" +
            "  }\n" +
            "  customerPhoneNumberIsBlocked\n" +
            "}")
        /**
         * This points at the nested OperationName object below, which name() returns.
         */
        val OPERATION: OperationName = OperationName
    }

    object OperationName : com.apollographql.apollo.api.OperationName {
        /**
         * This matches the operation name declared in QUERY_DOCUMENT.
         */
        override fun name(): String = "callActivities"
    }

    /**
     * Declared inner so it can read the enclosing query's Input properties directly.
     */
    inner class Variables(): Operation.Variables() {
        /**
         * Absent Inputs are skipped, and a defined Input holding null is put as null. For example,
         * first = Input.fromNullable(20) with the other defaults gives {"first": 20}.
         */
        override fun valueMap(): Map<String, Any?> = buildMap {
            if (first.defined) put("first", first.value)
            if (after.defined) put("after", after.value)
            if (filter.defined) put("filter", filter.value)
            if (phoneNumberId.defined) put("phoneNumberId", phoneNumberId.value)
        }

        /**
         * The marshaller uses the same defined-only rule as valueMap.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (first.defined) writer.writeInt("first",first.value)
            if (after.defined) writer.writeString("after",after.value)
            // The filter input writes itself through its own marshaller, and a null filter value
            // writes null.
            if (filter.defined) writer.writeObject("filter",filter.value?.marshaller())
            // phoneNumberId is written as the ID custom scalar, matching the ID type declared in
            // the query.
            if (phoneNumberId.defined) writer.writeCustom("phoneNumberId",CustomType.ID,phoneNumberId.value)
        }
    }

    object DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! throws if callActivities is null. The cast requires the reader to return a
            // CallActivities instance, otherwise a ClassCastException is thrown.
            val callActivities = reader.readObject(Data.FIELDS[0],CustomerPayloadReader)!! as CallActivities
            return Data(callActivities)
        }
    }

    /**
     * The same DataMapper singleton is returned on every call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper
}
