package app.graphql

import app.input.ListsFilterInput
import conversation.ListSummary
import java.util.LinkedHashMap

/**
 * Query listNodes with three optional variables. Each defaults to a wrapper built with (null,
 * false). Only wrappers whose b flag is true are sent, so a variable left at the default is left
 * out, while one set with a null value is sent as null.
 */
class ListNodesQuery(
    val first: t8.j_2<Int?> = t8.j_2(null, false),
    val after: t8.j_2<String?> = t8.j_2(null, false),
    val filter: t8.j_2<ListsFilterInput?> = t8.j_2(null, false)
) : t8.o_2 {

    /**
     * Marked transient, so Java serialization skips it; equals and hashCode use only first, after
     * and filter.
     */
    @Transient
    private val variables: t8.m_2.b_2 = object : t8.m_2.b_2 {
        override fun c(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so keys come out as first, after, filter,
            // whichever of them are present.
            val map = LinkedHashMap<String, Any?>()
            if (first.b) {
                map.put("first", first.a)
            }
            if (after.b) {
                map.put("after", after.a)
            }
            if (filter.b) {
                map.put("filter", filter.a)
            }
            return map
        }

        override fun b(): v8.d_2 {
            return Marshaller(this@ListNodesQuery)
        }
    }

    override fun a(): String { return "ba767db63371c5eae66ae2f6224bd040e1335baf675176700f83455191230400" }

    override fun c(): String { return QUERY_DOCUMENT }

    override fun f(): t8.m_2.b_2 { return variables }

    /**
     * A null input returns null; data of any other type throws ClassCastException.
     */
    override fun d(data: t8.m_2.a_2?): Data? { return data as Data? }

    override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                   scalarTypeAdapters: t8.s_2): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters,
            autoPersistQueries, withQueryDocument)
    }

    override fun b(): v8.i_2<Data> { return Mapper() }

    override fun name(): t8.n_2 {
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

    override fun hashCode(): Int {
        // The same multiply-by-31 scheme is used by the nested classes; Int overflow wraps
        // silently, which is harmless for hashing.
        var h = first.hashCode()
        h = h * 31 + after.hashCode()
        h = h * 31 + filter.hashCode()
        return h
    }

    class Data(val lists: Lists) : t8.m_2.a_2 {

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
             * Each argument names a variable, so the keys first, after and filter must stay in
             * step with the variable map and the Marshaller.
             */
            val FIELDS = arrayOf<t8.q_2>(

                t8.q_2(
                    7,
                    "lists",
                    "lists",
                    mapOf<String, Any?>(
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
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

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
            h = h * 31 + (this.edges?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Lists(__typename=" + this.__typename + ", pageInfo=" + this.pageInfo +
                    ", edges=" + this.edges + ")"
        }

        companion object {

            /**
             * Readers take these by index. edges is the only entry marked true and the only
             * nullable property here.
             */
            val FIELDS = arrayOf<t8.q_2>(

                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.h("pageInfo", "pageInfo", null, false),
                t8.q_2.b_2.g("edges", "edges", true)
            )
        }
    }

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
            // Example: with hasNextPage true and endCursor null, h = (t * 31 + 1) * 31 + 0, where
            // t is the type name's hash.
            h = h * 31 + (if (this.hasNextPage) 1 else 0)
            h = h * 31 + (this.endCursor?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "PageInfo(__typename=" + this.__typename + ", hasNextPage=" + this.hasNextPage + ", endCursor=" + this.endCursor + ")"
        }

        companion object {

            /**
             * Order is type name, hasNextPage, endCursor, which differs from the constructor,
             * where endCursor comes before hasNextPage.
             */
            val FIELDS = arrayOf<t8.q_2>(

                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.a("hasNextPage", "hasNextPage", false),
                t8.q_2.b_2.i("endCursor", "endCursor", true)
            )
        }
    }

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

            val FIELDS = arrayOf<t8.q_2>(

                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.h("node", "node", null, false)
            )
        }
    }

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

                val FIELDS = arrayOf<t8.q_2>(

                    t8.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {

            val FIELDS = arrayOf<t8.q_2>(

                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.i("__typename", "__typename", false)
            )
        }
    }

    class Mapper : v8.i_2<Data> {

        override fun a(responseReader: k9.a_2): Data {
            // The lists field is required: !! throws a NullPointerException if the reader returns
            // null. FIELDS[0] is its only entry.
            val lists = responseReader.f<Lists>(Data.Companion.FIELDS[0], EntitlementMapper)!!
            return Data(lists = lists)
        }
    }

    // Writes only the variables that were defined.
    class Marshaller(val query: ListNodesQuery) : v8.d_2 {

        /**
         * Each variable is written with the writer call for its type. A defined filter holding
         * null writes null instead of calling a() on it.
         */
        override fun a(writer: v8.e_2) {
            val first = query.first
            if (first.b) {
                writer.a("first", first.a)
            }
            val after = query.after
            if (after.b) {
                writer.g("after", after.a)
            }
            val filter = query.filter
            if (filter.b) {
                writer.c("filter", filter.a?.a())
            }
        }
    }

    companion object {

        /**
         * All three variables are declared nullable in the document, which is what lets the query
         * leave any of them out. The List fragment selects id, name and customersTotalCount, which
         * end up in Node.Fragments.
         */
        val QUERY_DOCUMENT = d2.t_2.o("query listNodes(\$first: Int, \$after: " + "String, " +
                "\$filter: " + "ListsFilterInput) {\n"
                + "  lists(first: \$first, after: \$after, filter: \$filter) {\n" +
                "    __typename\n" + "    pageInfo {\n" + "      __typename\n" +
                "      hasNextPage\n" + "      endCursor\n" + "    }\n" + "    edges {\n" + "      __typename\n" + "      node {\n" +
                "        __typename\n" + "        ...List\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment List on List {\n" + "  __typename\n" +
                "  id\n" + "  name\n" + "  customersTotalCount\n" + "}")

        val OPERATION_NAME = object : t8.n_2 {
            override fun name(): String {
                return "listNodes"
            }
        }
    }
}
