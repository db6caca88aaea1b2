/*
 * Describes a GraphQL query with no arguments that fetches the `me` object's phone numbers as a
 * list of edges whose nodes carry the PhoneNumberFragment fields, and turns the reply back into
 * nested data classes. The Apollo runtime asks the operation for its id, minified document, empty
 * variables and name when building the request, then calls responseFieldMapper to read the reply.
 * Each nested class holds a RESPONSE_FIELDS array, and readers fetch fields by their index in it,
 * so reordering an array changes what every positional read gets. The companion's values are built
 * once and shared by every instance.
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
import conversation.PhoneNumberFragment

class GetUserPhoneNumbersQuery : Query<GetUserPhoneNumbersQuery.Data,
    GetUserPhoneNumbersQuery.Data, Operation.Variables>, OperationDefaults<GetUserPhoneNumbersQuery.Data,
    GetUserPhoneNumbersQuery.Data, Operation.Variables> {
    /**
     * The fixed hash identifies the operation to a server that supports persisted queries, so the
     * request can leave out the full document.
     */
    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * The query takes no arguments, so the shared empty variables object is returned and nothing
     * is marshalled into the request.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    override fun name() = OPERATION_NAME

    /**
     * Reads the single root field at index 0 of Data.RESPONSE_FIELDS as an object through
     * KeyedValueReader; the non-null assertion throws if the reply lacks `me` or holds null there,
     * matching that field's non-optional declaration.
     */
    override fun responseFieldMapper() = ResponseFieldMapper.invoke {
        Data(it.readObject(Data.RESPONSE_FIELDS[0], KeyedValueReader)!!)
    }

    /**
     * Returns the parsed data unchanged, so a null passes through as null.
     */
    override fun wrapData(data: Data?) = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val me: Me
    ) : Operation.Data, ResponseData {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, false, null)
            )
        }
    }

    data class Me(
        val __typename: String,
        val phoneNumbers: PhoneNumbers
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null)
            )
        }
    }

    /**
     * The edges field is declared optional, so a reply without edges yields null here rather than
     * an empty list.
     */
    data class PhoneNumbers(
        val __typename: String,
        val edges: List<Edge>?
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )
        }
    }

    data class Edge(
        val __typename: String,
        val node: Node
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
        }
    }

    data class Node(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val phoneNumberFragment: PhoneNumberFragment
        ) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name() = "getUserPhoneNumbers"
        }

        private const val OPERATION_ID =
            "2bd06ac47c721ebd6a32e1c3f2b1e9126e01f15d300f8fb300f0672cbf3a5ca8"

        /**
         * The minified text is computed once, when the companion is first loaded; the fragment
         * definition has to stay in the same document because the node selection spreads it.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getUserPhoneNumbers {\n" +
            "  me {\n" +
            "    __typename\n" +
            "    phoneNumbers {\n" +
            "      __typename\n" +
            "      edges {\n" +
            "        __typename\n" +
            "        node {\n" +
            "          __typename\n" +
            "          ...PhoneNumberFragment\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment PhoneNumberFragment on PhoneNumber {\n" +
            "  __typename\n" +
            "  id\n" +
            "  nodeId\n" +
            "  name\n" +
            "  identityDisplay\n" +
            "  identity\n" +
            "  avatarIcon {\n" +
            "    __typename\n" +
            "    androidDrawableDataB64\n" +
            "  }\n" +
            "  avatarColour {\n" +
            "    __typename\n" +
            "    foreground\n" +
            "    background\n" +
            "  }\n" +
            "  supportsSendingMessages\n" +
            "}")
    }
}
