/*
 * Defines a variable-free GraphQL query that fetches the blocked-contacts list and turns its
 * response into typed objects. The Apollo runtime reads the operation id, minified document, name
 * and empty variables from it to build the request. It then calls responseFieldMapper() and runs
 * BlockedContactsDataMapper over the response. The mapper walks the nested FIELDS arrays of
 * BlockedContactsData, BlockedContactsList and BlockedContact by index, so each array's order must
 * match the indices the mapper reads. Each contact's details are parsed by the imported fragment's
 * mapper, not here.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BlockedContact as BlockedContactFragment
import okio.ByteString

class BlockedContactsQuery : Query<BlockedContactsQuery.BlockedContactsData,
        BlockedContactsQuery.BlockedContactsData, Operation.Variables>, OperationDefaults<BlockedContactsQuery.BlockedContactsData,
        BlockedContactsQuery.BlockedContactsData, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<BlockedContactsData> =
        BlockedContactsDataMapper()

    /**
     * The response data type is used as-is, so wrapping returns the parsed object unchanged, null
     * included.
     */
    override fun wrapData(`data`: BlockedContactsData?): BlockedContactsData? = data

    /**
     * Delegates to Apollo's composer; the two flags decide whether the operation id, the full
     * document text, or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class BlockedContactsData(
        val blockedContacts: BlockedContactsList,
    ) : Operation.Data, ResponseData {
        // Prints with a Data(...) label instead of the class name.
        override fun toString(): String = "Data(blockedContacts=$blockedContacts)"

        companion object {
            /**
             * The single entry is read by the mapper as FIELDS[0]; it is marked non-null, and the
             * mapper throws if the object is absent.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blockedContacts", "blockedContacts", null, false, emptyList())
            )
        }
    }

    /**
     * The contact list sits one level down, inside a wrapper object that carries its own
     * __typename.
     */
    data class BlockedContactsList(
        val __typename: String,
        val blockedContacts: List<BlockedContact>,
    ) {
        override fun toString(): String =
            "BlockedContacts(__typename=$__typename, blockedContacts=$blockedContacts)"

        companion object {
            /**
             * Index 0 holds __typename and index 1 the list; the mapper reads them by these
             * positions.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("blockedContacts", "blockedContacts", null, false, emptyList())
            )
        }
    }

    /**
     * Each list item keeps only its __typename directly; all contact details live in the fragment
     * object.
     */
    data class BlockedContact(
        val __typename: String,
        val fragments: BlockedContactFragments,
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }

        /**
         * Holds the contact that the fragment's mapper parses from the same response object as the
         * enclosing item.
         */
        data class BlockedContactFragments(
            val blockedContact: BlockedContactFragment,
        ) {
            override fun toString(): String = "Fragments(blockedContact=$blockedContact)"

            companion object {
                /**
                 * Read as FIELDS[0] by readFragment, which hands the current object's reader to
                 * the fragment mapper.
                 */
                val FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * A new instance is created by each responseFieldMapper() call, and it keeps no state between
     * map calls.
     */
    class BlockedContactsDataMapper : ResponseFieldMapper<BlockedContactsData> {
        override fun map(reader: ResponseReader): BlockedContactsData {
            // Reads blockedContacts, then its __typename, then each list item with its fragment,
            // depth-first. Every required value ends in !!, so a null object, __typename, list,
            // item or fragment throws NullPointerException instead of yielding a partial result.
            // With two contacts in the response, readList calls the item lambda twice and gives a
            // two-element list; an empty array gives an empty list. The trailing map { it!! }
            // turns the reader's nullable items into a non-null list.
            val blockedContacts = reader.readObject<BlockedContactsList>(BlockedContactsData.FIELDS[0]) { reader ->
                BlockedContactsList(
                    __typename = reader.readString(BlockedContactsList.FIELDS[0])!!,
                    blockedContacts = reader.readList<BlockedContact>(BlockedContactsList.FIELDS[1]) { reader ->
                            reader.readObject<BlockedContact> { reader ->
                                BlockedContact(
                                    __typename = reader.readString(BlockedContact.FIELDS[0])!!,
                                    fragments = BlockedContact.BlockedContactFragments(
                                        blockedContact = reader.readFragment<BlockedContactFragment>(
                                            BlockedContact.BlockedContactFragments.FIELDS[0]
                                        ) { reader ->
                                            BlockedContactFragment.BlockedContactMapper.map(reader)
                                        }!!
                                    )
                                )
                            }!!
                        }!!.map { it!! }
                )
            }!!

            return BlockedContactsData(
                blockedContacts = blockedContacts
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(); whether it is sent with or without the
         * document depends on the composeRequestBody flags.
         */
        const val OPERATION_ID: String =
            "11a21bf2dbd71e985241b4797c4b4d1f5abb7744f96a7a609bce541953dcb6d0"

        /**
         * trimMargin strips each line up to its |, then the minifier compacts the text. The
         * BlockedContact fragment is defined in the same document because GraphQL requires every
         * spread fragment to be defined in the request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query BlockedContacts {
          |  blockedContacts {
          |    __typename
          |    blockedContacts {
          |      __typename
          |      ...BlockedContact
          |    }
          |  }
          |}
          |fragment BlockedContact on BlockedContact {
          |  __typename
          |  id
          |  identity
          |  medium
          |  customer {
          |    __typename
          |    nodeId
          |    id
          |    givenName
          |    familyName
          |  }
          |}
      """.trimMargin()
        )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT, which is sent as the request's
         * operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BlockedContacts"
        }
    }
}
