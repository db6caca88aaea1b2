/*
 * Describes a paged GraphQL query that fetches lists using optional first, after and filter
 * arguments, and parses the reply into typed objects. The three Input values feed both the
 * variables map and the Marshaller. Each of these emits only the inputs marked defined, so an
 * absent argument is left out entirely rather than sent as null. composeRequestBody hands the
 * operation to OperationRequestBodyComposer. Mapper parses the reply into Data, which holds a
 * Lists made of PageInfo and nullable Edge items, and each Edge's Node wraps a ListSummary
 * fragment. Every response class keeps its own FIELDS array in the order its fields are read, and
 * compares by value.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.ListsFilterInput
import conversation.ListSummary
import java.util.LinkedHashMap

/**
 * Each argument defaults to Input.absent(), so a query built with no arguments sends no variables.
 * Two queries are equal only when all three Input wrappers are equal.
 */
class ListNodesQuery(
    val first: Input<Int?> = Input.absent(),
    val after: Input<String?> = Input.absent(),
    val filter: Input<ListsFilterInput?> = Input.absent()
) : Query<ListNodesQuery.Data, ListNodesQuery.Data, Operation.Variables>, OperationDefaults<ListNodesQuery.Data, ListNodesQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so keys come out as first, after, filter.
            // Example: first defined as 20 and the others absent gives {first=20}; an input
            // defined with a null value still adds its key, mapped to null.
            val map = LinkedHashMap<String, Any?>()
            if (first.defined) {
                map.put("first", first.value)
            }
            if (after.defined) {
                map.put("after", after.value)
            }
            if (filter.defined) {
                map.put("filter", filter.value)
            }
            return map
        }

        // Returns a fresh Marshaller over the enclosing query, so the fields it writes pass the
        // same defined checks as valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return Marshaller(this@ListNodesQuery)
        }
    }

    /**
     * Fixed identifier for this operation, the same for every combination of argument values.
     */
    override fun operationId(): String { return "ba767db63371c5eae66ae2f6224bd040e1335baf675176700f83455191230400" }

    override fun queryDocument(): String { return QUERY_DOCUMENT }

    override fun variables(): Operation.Variables { return variables }

    override fun wrapData(data: Data?): Data? { return data as Data? }

    /**
     * Delegates to OperationRequestBodyComposer, passing both flags and the scalar adapters
     * through unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                   scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * A new Mapper on each call; Mapper keeps no state, so instances are interchangeable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> { return Mapper() }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "ListNodesQuery(first=" + first + ", after=" + after + ", filter=" + filter +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListNodesQuery) {
            return false
        }
        val that = other as ListNodesQuery
        return first == that.first && after == that.after && filter == that.filter
    }

    /**
     * Combines the three inputs with a 31 multiplier, over the same fields equals compares, so
     * equal queries produce equal hashes.
     */
    override fun hashCode(): Int {
        var h = first.hashCode()
        h = h * 31 + after.hashCode()
        h = h * 31 + filter.hashCode()
        return h
    }

    /**
     * Root of the response, holding the single non-null lists field.
     */
    class Data(val lists: Lists) : Operation.Data, ResponseData {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other as Data
            return lists == that.lists
        }

        override fun hashCode(): Int {
            return lists.hashCode()
        }

        override fun toString(): String {
            return "Data(lists=" + lists + ")"
        }

        companion object {

            /**
             * Each argument of lists is recorded as a Variable reference resolved by name against
             * the variables map, and the false flag marks the field as non-null.
             */
            val FIELDS = arrayOf<ResponseField>(

                ResponseField.forObject("lists", "lists", mapOf<String, Any?>(
                        "first" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "first"
                        ),
                        "after" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "after"
                        ),
                        "filter" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "filter"
                        )
                    ), false, null)
            )
        }
    }

    /**
     * One page of results: __typename and pageInfo are required, while edges may be null and may
     * also contain null entries.
     */
    class Lists(val __typename: String, val pageInfo: PageInfo, val edges: List<Edge?>?) {



        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Lists) {
                return false
            }
            val that = other as Lists
            return (this.__typename == that.__typename) && (this.pageInfo ==
                    that.pageInfo) && (this.edges == that.edges)
        }

        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = h * 31 + this.pageInfo.hashCode()
            // A null edges list contributes 0, so hashing stays consistent with equals when edges
            // is missing.
            h = h * 31 + (this.edges?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Lists(__typename=" + this.__typename + ", pageInfo=" + this.pageInfo +
                    ", edges=" + this.edges + ")"
        }

        companion object {

            /**
             * Readers index fields in this order: __typename, pageInfo, then edges, which the true
             * flag marks as nullable.
             */
            val FIELDS = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )
        }
    }

    /**
     * The constructor order (endCursor before hasNextPage) differs from the FIELDS order, so a
     * mapper that reads by index must swap the two when it builds the object.
     */
    class PageInfo(
        val __typename: String,
        /**
         * When paginating forwards, the cursor to continue.
         */
        val endCursor: String?,
        /**
         * When paginating forwards, are there more items?
         */
        val hasNextPage: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            val that = other as PageInfo
            return (this.__typename == that.__typename) && (this.hasNextPage == that.hasNextPage) && (this.endCursor == that.endCursor)
        }

        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            // The flag adds 1 or 0. Example: if the typename and cursor are the same but
            // hasNextPage differs, the two hashes differ by exactly 31.
            h = h * 31 + (if (this.hasNextPage) 1 else 0)
            h = h * 31 + (this.endCursor?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "PageInfo(__typename=" + this.__typename + ", hasNextPage=" + this.hasNextPage + ", endCursor=" + this.endCursor + ")"
        }

        companion object {

            /**
             * hasNextPage is read as a required Boolean and endCursor as a nullable String (true).
             */
            val FIELDS = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )
        }
    }

    /**
     * One result entry: a required node object plus its __typename.
     */
    class Edge(val __typename: String, val node: Node) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            val that = other as Edge
            return (this.__typename == that.__typename) && (this.node == that.node)
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + this.node.hashCode()
        }

        override fun toString(): String {
            return "Edge(__typename=" + this.__typename + ", node=" + this.node + ")"
        }

        companion object {

            val FIELDS = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
        }
    }

    /**
     * Node keeps its own __typename and exposes the List fragment's fields through Fragments
     * rather than as direct properties.
     */
    class Node(val __typename: String, val fragments: Fragments) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            val that = other as Node
            return (this.__typename == that.__typename) && (this.fragments == that.fragments)
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + this.fragments.hashCode()
        }

        override fun toString(): String {
            return "Node(__typename=" + this.__typename + ", fragments=" + this.fragments + ")"
        }

        /**
         * Wraps the ListSummary built from the ...List spread in the document, which selects id,
         * name and customersTotalCount.
         */
        class Fragments(val list: ListSummary) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other as Fragments
                return this.list == that.list
            }

            override fun hashCode(): Int {
                return this.list.hashCode()
            }

            override fun toString(): String {
                return "Fragments(list=" + this.list + ")"
            }

            companion object {

                /**
                 * A single fragment field keyed on __typename, with no type conditions attached.
                 */
                val FIELDS = arrayOf<ResponseField>(

                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {

            val FIELDS = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    class Mapper : ResponseFieldMapper<Data> {

        /**
         * Reads the non-null lists object with EntitlementMapper. If the reader returns null, the
         * !! throws NullPointerException, so a missing lists field fails the whole parse instead
         * of producing partial Data.
         */
        override fun map(responseReader: ResponseReader): Data {
            val lists = responseReader.readObject<Lists>(Data.Companion.FIELDS[0], EntitlementMapper)!!
            return Data(lists = lists)
        }
    }

    // Writes only the variables that were defined.
    class Marshaller(val query: ListNodesQuery) : InputFieldMarshaller {

        /**
         * Mirrors valueMap key by key using typed writers: first as an Int, after as a String, and
         * filter as a nested object. When filter is defined with a null value, its marshaller is
         * null.
         */
        override fun marshal(writer: InputFieldWriter) {
            val first = query.first
            if (first.defined) {
                writer.writeInt("first", first.value)
            }
            val after = query.after
            if (after.defined) {
                writer.writeString("after", after.value)
            }
            val filter = query.filter
            if (filter.defined) {
                writer.writeObject("filter", filter.value?.marshaller())
            }
        }
    }

    companion object {

        /**
         * The document names the operation listNodes and appends the List fragment it spreads;
         * minify compacts the whitespace once, when the companion object loads.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query listNodes(\$first: Int, \$after: " + "String, " +
                "\$filter: " + "ListsFilterInput) {\n"
                + "  lists(first: \$first, after: \$after, filter: \$filter) {\n" +
                "    __typename\n" + "    pageInfo {\n" + "      __typename\n" +
                "      hasNextPage\n" + "      endCursor\n" + "    }\n" + "    edges {\n" + "      __typename\n" + "      node {\n" +
                "        __typename\n" + "        ...List\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment List on List {\n" + "  __typename\n" +
                "  id\n" + "  name\n" + "  customersTotalCount\n" + "}")

        /**
         * Returns listNodes, the same name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "listNodes"
            }
        }
    }
}
