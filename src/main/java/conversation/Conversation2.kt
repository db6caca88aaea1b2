/*
 * Holds a conversation read from a GraphQL response, with nested types for its customer, contact
 * label, page of recent messages, edges and message nodes. Each type has a RESPONSE_FIELDS array
 * that sets which field each index stands for, and the companion invoke walks the top-level array
 * index by index. Nested objects are read through inline lambdas or through the separate
 * PageInfoReader and EdgeReader. A field marked non-nullable in an array is unwrapped with !!, so
 * a missing value throws rather than yielding a partial object.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType

/**
 * Only customer, customerContact and lastMessage may be null; recentMessages is always present
 * once invoke returns.
 */
data class Conversation2(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val nodeId: kotlin.String,
    val customer: Customer2?,
    val customerContact: CustomerContact?,
    val customerContactIdentityDisplay: kotlin.String,
    val lastActivityAt: kotlin.String,
    val unreadCount: kotlin.Int,
    val lastMessage: kotlin.String?,
    val recentMessages: RecentMessages,
    val customerContactIdentityIsBlocked: kotlin.Boolean
) {
    /**
     * Replaces the generated toString so the text starts with Conversation rather than the class
     * name; equals and hashCode stay generated over all eleven properties.
     */
    override fun toString(): kotlin.String = "Conversation(__typename=" + __typename + ", id=" + id +
            ", nodeId=" + nodeId + ", customer=" + customer + ", customerContact=" + customerContact +
            ", customerContactIdentityDisplay=" + customerContactIdentityDisplay + ", lastActivityAt=" +
            lastActivityAt + ", unreadCount=" + unreadCount + ", lastMessage=" + lastMessage +
            ", recentMessages=" + recentMessages + ", customerContactIdentityIsBlocked=" +
            customerContactIdentityIsBlocked + ")"

    /**
     * Both ids arrive as the ID custom type and are held as strings; only the name parts and
     * isBlocked may be null.
     */
    data class Customer2(
        val __typename: kotlin.String,
        val nodeId: kotlin.String,
        val id: kotlin.String,
        val givenName: kotlin.String?,
        val familyName: kotlin.String?,
        val isBlocked: kotlin.Boolean?
    ) {
        /**
         * Prints Customer rather than the class name, in constructor order.
         */
        override fun toString(): kotlin.String = "Customer(__typename=" + __typename + ", nodeId=" + nodeId +
                ", id=" + id + ", givenName=" + givenName + ", familyName=" + familyName + ", isBlocked=" +
                isBlocked + ")"

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("givenName", "givenName", null, true, null),
                    ResponseField.forString("familyName", "familyName", null, true, null),
                    ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null))
        }
    }

    /**
     * Both values are non-null strings, read by index in the lambda inside invoke.
     */
    data class CustomerContact(
        val __typename: kotlin.String,
        val label: kotlin.String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("label", "label", null, false, null))
        }
    }

    /**
     * edges may be null as a whole, but invoke unwraps every element, so a present list never
     * holds null entries.
     */
    data class RecentMessages(
        val __typename: kotlin.String,
        val totalCount: kotlin.Int,
        val pageInfo: PageInfo,
        val edges: kotlin.collections.List<Edge>?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("totalCount", "totalCount", null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
        }
    }

    /**
     * The response order is __typename, hasNextPage, endCursor, which differs from the constructor
     * order.
     */
    data class PageInfo(
        val __typename: kotlin.String,
        val endCursor: kotlin.String?,
        val hasNextPage: kotlin.Boolean
    ) {
        // hashCode and toString follow the field order of the response, not the constructor order.
        override fun hashCode(): kotlin.Int {
            // For hasNextPage true and endCursor null, with h the hash of __typename, this yields
            // 31 * (31 * h + 1) + 0 = 961h + 31, wrapping on Int overflow.
            var result = __typename.hashCode()
            result = 31 * result + (if (hasNextPage) 1 else 0)
            result = 31 * result + (endCursor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): kotlin.String = "PageInfo(__typename=" + __typename + ", hasNextPage=" +
                hasNextPage + ", endCursor=" + endCursor + ")"

        companion object {
            /**
             * Index 1 is hasNextPage and index 2 is endCursor, the reverse of the constructor, so
             * code reading by index must map them accordingly.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null))
        }
    }

    /**
     * Wraps exactly one non-null message node.
     */
    data class Edge(
        val __typename: kotlin.String,
        val node: Node
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, false, null))
        }
    }

    /**
     * Built by NodeReader from the node's __typename and its conversation message fragment.
     */
    data class Node(
        val __typename: kotlin.String,
        val fragments: Fragments
    ) {
        /**
         * Holds the single fragment that a node carries.
         */
        data class Fragments(
            val conversationMessage: ConversationMessage
        ) {
            companion object {
                // Fragment field read through the node's __typename.
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            /**
             * NodeReader reads only the first entry; the fragment is read through
             * Fragments.RESPONSE_FIELDS instead.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    companion object {
        /**
         * Eleven entries, read as indexes 0 to 10 by invoke; only customer, customerContact and
         * lastMessage are flagged nullable.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null), ResponseField.forObject("customer", "customer", null, true, null), ResponseField.forObject("customerContact", "customerContact", null, true, null),
                ResponseField.forString("customerContactIdentityDisplay", "customerContactIdentityDisplay", null, false, null), ResponseField.forString("lastActivityAt", "lastActivityAt", null, false, null),
                ResponseField.forInt("unreadCount", "unreadCount", null, false, null),
                ResponseField.forString("lastMessage", "lastMessage", null, true, null),
                ResponseField.forObject("recentMessages", "recentMessages", null, false, null), ResponseField.forBoolean("customerContactIdentityIsBlocked", "customerContactIdentityIsBlocked", null, false, null))

        /**
         * Reads each field in array order and then passes the values to the constructor; any
         * non-nullable field that comes back null throws at its !!.
         */
        operator fun invoke(reader: ResponseReader): Conversation2 {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField)!!
            val nodeId = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as
                    ResponseField.CustomTypeField)!!
            // No !! here, since customer is nullable; the lambda uses Customer2's own field array,
            // whose order puts nodeId before id.
            val customer = reader.readObject<Customer2>(RESPONSE_FIELDS[3]) { customerReader ->
                val fields = Customer2.RESPONSE_FIELDS
                Customer2(
                    customerReader.readString(fields[0])!!,
                    customerReader.readCustomType<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!,
                    customerReader.readCustomType<kotlin.String>(fields[2] as ResponseField.CustomTypeField)!!,
                    customerReader.readString(fields[3]),
                    customerReader.readString(fields[4]),
                    customerReader.readBoolean(fields[5])
                )
            }
            // Also nullable, so a missing contact leaves customerContact null rather than
            // throwing.
            val customerContact = reader.readObject<CustomerContact>(RESPONSE_FIELDS[4]) { contactReader ->
                val fields = CustomerContact.RESPONSE_FIELDS
                CustomerContact(contactReader.readString(fields[0])!!, contactReader.readString(fields[1])!!)
            }
            val customerContactIdentityDisplay = reader.readString(RESPONSE_FIELDS[5])!!
            val lastActivityAt = reader.readString(RESPONSE_FIELDS[6])!!
            // readInt returns a nullable Int, which is unwrapped because unreadCount is required.
            val unreadCount = reader.readInt(RESPONSE_FIELDS[7])!!
            // Left nullable to match the lastMessage property.
            val lastMessage = reader.readString(RESPONSE_FIELDS[8])
            // The nested object is required, so the result of readObject is unwrapped with !!
            // after the lambda.
            val recentMessages = reader.readObject<RecentMessages>(RESPONSE_FIELDS[9]) { messagesReader ->
                val fields = RecentMessages.RESPONSE_FIELDS
                val typename = messagesReader.readString(fields[0])!!
                val totalCount = messagesReader.readInt(fields[1])!!
                // PageInfoReader is passed as the function that turns the nested reader into a
                // PageInfo.
                val pageInfo = messagesReader.readObject<PageInfo>(fields[2], PageInfoReader)!!
                // A null list gives null edges; when the list is present, every item is unwrapped,
                // so one null edge throws.
                val edges = messagesReader.readList(fields[3], EdgeReader)?.map { it!! }
                RecentMessages(typename, totalCount, pageInfo, edges)
            }!!
            val customerContactIdentityIsBlocked = reader.readBoolean(RESPONSE_FIELDS[10])!!
            // Arguments are positional and must follow the constructor order exactly.
            return Conversation2(__typename, id, nodeId, customer, customerContact,
            customerContactIdentityDisplay, lastActivityAt, unreadCount, lastMessage, recentMessages,
            customerContactIdentityIsBlocked)
        }
    }
}
