package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import androidx.fragment.app.d1_2
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType
import readers.ResponseReaders

/**
 * Each property is filled by index from RESPONSE_FIELDS in invoke, so the array order and those
 * indexes must change together.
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
     * The text starts with "Conversation(", not the class name, and the nested classes print as
     * "Customer(" and so on.
     */
    override fun toString(): kotlin.String = "Conversation(__typename=" + __typename + ", id=" + id +
            ", nodeId=" + nodeId + ", customer=" + customer + ", customerContact=" + customerContact +
            ", customerContactIdentityDisplay=" + customerContactIdentityDisplay + ", lastActivityAt=" +
            lastActivityAt + ", unreadCount=" + unreadCount + ", lastMessage=" + lastMessage +
            ", recentMessages=" + recentMessages + ", customerContactIdentityIsBlocked=" +
            customerContactIdentityIsBlocked + ")"

    /**
     * Only givenName, familyName and isBlocked may be absent. The other three are read with !!, so
     * a null throws NullPointerException.
     */
    data class Customer2(
        val __typename: kotlin.String,
        val nodeId: kotlin.String,
        val id: kotlin.String,
        val givenName: kotlin.String?,
        val familyName: kotlin.String?,
        val isBlocked: kotlin.Boolean?
    ) {
        override fun toString(): kotlin.String = "Customer(__typename=" + __typename + ", nodeId=" + nodeId +
                ", id=" + id + ", givenName=" + givenName + ", familyName=" + familyName + ", isBlocked=" +
                isBlocked + ")"

        /**
         * Indexes 0 to 5 here are the positions the customer lambda in invoke reads, in the
         * constructor's order.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false), ResponseField
                    .b_2.b(CustomType.ID, "nodeId", "nodeId", false),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("givenName", "givenName", null, true, null),
                    ResponseField.forString("familyName", "familyName", null, true, null),
                    ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null))
        }
    }

    /**
     * Both fields are required and invoke throws if either is null, though the whole contact may
     * be null.
     */
    data class CustomerContact(
        val __typename: kotlin.String,
        val label: kotlin.String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false), ResponseField
                    .b_2.i("label", "label", false))
        }
    }

    /**
     * edges may be null as a whole, but invoke rejects any null element inside it.
     */
    data class RecentMessages(
        val __typename: kotlin.String,
        val totalCount: kotlin.Int,
        val pageInfo: PageInfo,
        val edges: kotlin.collections.List<Edge>?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false), ResponseField
                    .b_2.f("totalCount", "totalCount", false), ResponseField
                    .b_2.h("pageInfo", "pageInfo", null, false), ResponseField
                    .b_2.g("edges", "edges", true))
        }
    }

    data class PageInfo(
        val __typename: kotlin.String,
        val endCursor: kotlin.String?,
        val hasNextPage: kotlin.Boolean
    ) {
        // hashCode and toString follow the field order of the response, not the constructor order.
        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + (if (hasNextPage) 1 else 0)
            result = 31 * result + (endCursor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): kotlin.String = "PageInfo(__typename=" + __typename + ", hasNextPage=" +
                hasNextPage + ", endCursor=" + endCursor + ")"

        /**
         * hasNextPage is index 1 and endCursor index 2, the reverse of the constructor, so readers
         * must go by field name, not constructor position.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null))
        }
    }

    /**
     * node is declared non-nullable here (last argument false), matching the non-null property.
     */
    data class Edge(
        val __typename: kotlin.String,
        val node: Node
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false), ResponseField
                    .b_2.h("node", "node", null, false))
        }
    }

    data class Node(
        val __typename: kotlin.String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val conversationMessage: ConversationMessage2
        ) {
            companion object {
                // Fragment field read through the node's __typename.
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                    .b_2.i("__typename", "__typename", false),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    /**
     * In each entry the final Boolean matches whether the property is nullable.
     */
    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
                .b_2.i("__typename", "__typename", false), ResponseField
                .b_2.b(CustomType.ID, "id", "id", false), ResponseField
                .b_2.b(CustomType.ID, "nodeId", "nodeId", false), ResponseField
                .b_2.h("customer", "customer", null, true), ResponseField
                .b_2.h("customerContact", "customerContact", null, true),
                ResponseField.forString("customerContactIdentityDisplay", "customerContactIdentityDisplay", null, false, null), ResponseField
                .b_2.i("lastActivityAt", "lastActivityAt", false),
                ResponseField.forInt("unreadCount", "unreadCount", null, false, null),
                ResponseField.forString("lastMessage", "lastMessage", null, true, null),
                ResponseField.forObject("recentMessages", "recentMessages", null, false, null), ResponseField.forBoolean("customerContactIdentityIsBlocked", "customerContactIdentityIsBlocked", null, false, null))

        /**
         * Fields are read in array order. A missing required field throws through !!, so one bad
         * field fails the whole conversation.
         */
        operator fun invoke(reader: ResponseReader): Conversation2 {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The casts to CustomTypeField hold only because entries 1 and 2 are built with
            // CustomType.ID.
            val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField)!!
            val nodeId = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as
                    ResponseField.CustomTypeField)!!
            // A null customer object is allowed, but inside it the required fields still throw
            // when null.
            val customer = reader.readObject<Customer2>(RESPONSE_FIELDS[3]) { customerReader ->
                val fields = Customer2.RESPONSE_FIELDS
                Customer2(
                    customerReader.c(fields[0])!!,
                    customerReader.e<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!,
                    customerReader.e<kotlin.String>(fields[2] as ResponseField.CustomTypeField)!!,
                    customerReader.c(fields[3]),
                    customerReader.c(fields[4]),
                    customerReader.a(fields[5])
                )
            }
            val customerContact = reader.readObject<CustomerContact>(RESPONSE_FIELDS[4]) { contactReader ->
                val fields = CustomerContact.RESPONSE_FIELDS
                CustomerContact(contactReader.c(fields[0])!!, contactReader.c(fields[1])!!)
            }
            val customerContactIdentityDisplay = reader.readString(RESPONSE_FIELDS[5])!!
            val lastActivityAt = reader.readString(RESPONSE_FIELDS[6])!!
            val unreadCount = ResponseReaders.readInt(reader, RESPONSE_FIELDS[7])
            val lastMessage = reader.readString(RESPONSE_FIELDS[8])
            // recentMessages is required, so the trailing !! throws if the whole object is absent.
            val recentMessages = reader.readObject<RecentMessages>(RESPONSE_FIELDS[9]) { messagesReader ->
                val fields = RecentMessages.RESPONSE_FIELDS
                val typename = messagesReader.c(fields[0])!!
                val totalCount = ResponseReaders.readInt(messagesReader, fields[1])
                val pageInfo = messagesReader.f<PageInfo>(fields[2], PageInfoReader)!!
                // A null edges list stays null, while any null entry inside it throws
                // NullPointerException.
                val edges = messagesReader.d(fields[3], EdgeReader)?.map { it!! }
                RecentMessages(typename, totalCount, pageInfo, edges)
            }!!
            val customerContactIdentityIsBlocked = d1_2.d(reader, RESPONSE_FIELDS[10])
            return Conversation2(__typename, id, nodeId, customer, customerContact,
            customerContactIdentityDisplay, lastActivityAt, unreadCount, lastMessage, recentMessages,
            customerContactIdentityIsBlocked)
        }
    }
}
