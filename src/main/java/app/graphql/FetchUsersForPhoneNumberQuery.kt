/*
 * Describes a GraphQL query that fetches the business's users and the node whose ID is passed in,
 * with the users linked to that node when it is a PhoneNumber. It also fetches the current user's
 * ID. The instance supplies its one variable through an anonymous Variables object, hands
 * request-body building to Apollo's composer and hands response parsing to DataReader. The nested
 * data classes mirror the query's selection tree, and each companion FIELDS array lists, in order,
 * the response keys that the readers fetch by index.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserStatus
import okio.ByteString

/**
 * Equality and hashing of this data class use only phoneNumberNodeId, because the variables field
 * is declared in the body.
 */
data class FetchUsersForPhoneNumberQuery(
    val phoneNumberNodeId: String
) : Query<FetchUsersForPhoneNumberQuery.Data, FetchUsersForPhoneNumberQuery.Data, Operation.Variables>, OperationDefaults<FetchUsersForPhoneNumberQuery.Data, FetchUsersForPhoneNumberQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // The single entry is keyed by the name the query document declares as
            // $phoneNumberNodeId.
            val map = java.util.LinkedHashMap<String, Any>()
            map.put("phoneNumberNodeId", this@FetchUsersForPhoneNumberQuery.phoneNumberNodeId)
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the value as the CustomType.ID scalar, so any adapter registered for that
            // type controls its wire form.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("phoneNumberNodeId", CustomType.ID, this@FetchUsersForPhoneNumberQuery.phoneNumberNodeId)
            }
        }
    }

    override fun operationId(): String = "e09bdf2ce96688f092b5ed1031ad055a3ad1832f2dde77e65733880510e13741"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data and wrapped types are the same class, so the parsed response is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION

    /**
     * Passes the flags and scalar adapters straight to Apollo's composer together with this
     * operation.
     */
    override fun composeRequestBody(includeTypename: Boolean, enableOptimisZations: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, includeTypename, enableOptimisZations, scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataReader

    companion object {
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String = "fetchUsersForPhoneNumber"
        }
        /**
         * Minified once when the companion is initialized. Its selections must stay in step with
         * the FIELDS arrays below, because the readers index into those arrays rather than
         * matching on names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query fetchUsersForPhoneNumber(\$phoneNumberNodeId: ID!) {\n  usersInBusiness {\n    __typename\n    users {\n      __typename\n      id\n      email\n      status\n      fullName\n      avatar\n    }\n  }\n  node(id: \$phoneNumberNodeId) {\n    __typename\n    ... on PhoneNumber {\n      id\n      users {\n        __typename\n        edges {\n          __typename\n          node {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n  me {\n    __typename\n    id\n  }\n}")
    }

    /**
     * Fields read from node when its type is PhoneNumber; the users connection is required here.
     */
    data class AsPhoneNumber(
        val __typename: String,
        val id: String,
        val users: Users
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("users", "users", null, false, null)
            )
        }
    }

    /**
     * Root of the response: usersInBusiness and me are required, and node is nullable because its
     * FIELDS entry is marked optional.
     */
    data class Data(
        val usersInBusiness: UsersInBusiness,
        val node: Node1?,
        val me: Me
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The node entry carries its id argument as a reference to the variable
             * phoneNumberNodeId, so the value is filled in at request time rather than stored as a
             * literal.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("usersInBusiness", "usersInBusiness", null, false, null),
                ResponseField.forObject("node", "node", mapOf(Pair("id",
                        mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "phoneNumberNodeId")
                        )
                    )), true, null),
                ResponseField.forObject("me", "me", null, false, null)
            )
        }
    }

    /**
     * One edge of a PhoneNumber's users connection; each edge must carry a node.
     */
    data class Edge(
        val __typename: String,
        val node: Node
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
        }
    }

    /**
     * The current user, selected only for its typename and required ID.
     */
    data class Me(
        val __typename: String,
        val id: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    /**
     * A user reached through an edge, selected for its ID alone.
     */
    data class Node(
        val __typename: String,
        val id: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    /**
     * asPhoneNumber is nullable; the fragment entry in FIELDS applies only under the PhoneNumber
     * type condition.
     */
    data class Node1(
        val __typename: String,
        val asPhoneNumber: AsPhoneNumber?
    ) {
        companion object {
            // The typename field, then the same key read again under a PhoneNumber type condition
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("PhoneNumber"))
                ))
            )
        }
    }

    /**
     * id and email are required; status, fullName and avatar are nullable, and their FIELDS
     * entries are marked optional to match.
     */
    data class User(
        val __typename: String,
        val id: String,
        val email: String,
        val status: UserStatus?,
        val fullName: String?,
        val avatar: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forString("fullName", "fullName", null, true, null),
                ResponseField.forString("avatar", "avatar", null, true, null)
            )
        }
    }

    /**
     * edges is an optional list, so a PhoneNumber may come back with null edges.
     */
    data class Users(
        val __typename: String,
        val edges: List<Edge>?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )
        }
    }

    data class UsersInBusiness(
        val __typename: String,
        val users: List<User>
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("users", "users", null, false, null)
            )
        }
    }
}
