/*
 * Defines a GraphQL query with no arguments that lists phone numbers with their name, display
 * identity, avatar icon and avatar colour. The query text, operation id and name live in the
 * companion object, and the Operation overrides return them. On a response, FetchNumbersDataMapper
 * reads the top-level phoneNumbers object through ItemsPayloadMapper. Each nested data class has a
 * FIELDS array giving the response keys, types and nullability that readers use. The data classes
 * mirror the selection set in QUERY_DOCUMENT, so a field added to one must be added to the others.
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
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

/**
 * Data is both the raw and the wrapped data type here, so wrapData only needs a cast.
 */
class FetchNumbersForUserInviteQuery : Query<FetchNumbersForUserInviteQuery.Data, FetchNumbersForUserInviteQuery.Data,
    Operation.Variables>, OperationDefaults<FetchNumbersForUserInviteQuery.Data, FetchNumbersForUserInviteQuery.Data,
    Operation.Variables> {

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * The query takes no arguments, so the shared empty variables object is used.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    /**
     * Because both type parameters are Data, the cast does not change the value, and a null
     * response stays null.
     */
    override fun wrapData(data: Data?) = data as Data?

    override fun responseFieldMapper() = FetchNumbersDataMapper()

    override fun operationId() = OPERATION_ID

    override fun name() = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The composer receives the flags as given and uses them to decide whether the body
        // carries the query text, the operation id or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * phoneNumbers is declared non-optional in its ResponseField, which matches the !! in
     * FetchNumbersDataMapper.
     */
    data class Data(val phoneNumbers: PhoneNumbers) : Operation.Data, ResponseData {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forObject("phoneNumbers", "phoneNumbers", mapOf(), false, emptyList())
            )
        }
    }

    /**
     * edges may be null as a whole list, and each entry may be null too, so callers must handle
     * both cases.
     */
    data class PhoneNumbers(
        val __typename: String,
        val edges: List<Edge?>?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("edges", "edges", null, true, emptyList())
            )
        }
    }

    /**
     * Every edge carries a node, because node is non-optional in FIELDS and non-null in the class.
     */
    data class Edge(
        val __typename: String,
        val node: Node
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("node", "node", null, false, emptyList())
            )
        }
    }

    /**
     * id is read as the custom ID scalar. name is the only optional field here, so a number
     * without a name keeps null.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val name: String?,
        val identityDisplay: String,
        val avatarIcon: AvatarIcon,
        val avatarColour: AvatarColour
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                ResponseField.forString("name", "name", null, true, emptyList()),
                ResponseField.forString("identityDisplay", "identityDisplay", null, false, emptyList()),
                ResponseField.forObject("avatarIcon", "avatarIcon", null, false, emptyList()),
                ResponseField.forObject("avatarColour", "avatarColour", null, false, emptyList())
            )
        }
    }

    /**
     * key is read as an enum and mapped to PhoneNumberAvatarIcon, and all three fields are
     * required.
     */
    data class AvatarIcon(
        val __typename: String,
        val key: PhoneNumberAvatarIcon,
        val androidDrawableDataB64: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forEnum("key", "key", null, false, emptyList()),
                ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, emptyList())
            )
        }
    }

    /**
     * Has the same four fields as FetchPhoneNumberDetailsQuery.AvatarColour, which
     * AvatarColourMapper builds: an enum key plus required foreground and background strings.
     */
    data class AvatarColour(
        val __typename: String,
        val key: PhoneNumberAvatarColour,
        val foreground: String,
        val background: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forEnum("key", "key", null, false, emptyList()),
                ResponseField.forString("foreground", "foreground", null, false, emptyList()),
                ResponseField.forString("background", "background", null, false, emptyList())
            )
        }
    }

    /**
     * This is where parsing starts. It reads the phoneNumbers object with ItemsPayloadMapper and
     * throws if that object is null.
     */
    class FetchNumbersDataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader) = Data(
            phoneNumbers = reader.readObject(Data.FIELDS[0], ItemsPayloadMapper)!!
        )
    }

    companion object {
        /**
         * QueryDocumentMinifier collapses the whitespace of this query text before queryDocument
         * returns it.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """query fetchNumbersForUserInvite {
  phoneNumbers {
    __typename
    edges {
      __typename
      node {
        __typename
        id
        name
        identityDisplay
        avatarIcon {
          __typename
          key
          androidDrawableDataB64
        }
        avatarColour {
          __typename
          key
          foreground
          background
        }
      }
    }
  }
}"""
        )

        /**
         * operationId returns this value, and the request composer can use it to identify the
         * operation.
         */
        val OPERATION_ID = "548d5015200d13095d6c8a18f4b5c3d9dfc7bbcd8692df5e436512a39198259b"

        /**
         * name() returns the same operation name that QUERY_DOCUMENT declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "fetchNumbersForUserInvite"
        }
    }
}
