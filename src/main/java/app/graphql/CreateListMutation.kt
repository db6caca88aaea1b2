/*
 * Describes a GraphQL mutation that creates a list from one input object and reads the new list
 * back through the List fragment, which asks for its id, name and customer count. The nested
 * classes mirror the reply's shape: Data holds createList, CreateList holds list, and List keeps
 * its fragment data under Fragments as a ListSummary. The variables object supplies the "input"
 * variable, composeRequestBody delegates to Apollo's composer, and responseFieldMapper reads the
 * one top-level field with CreateListReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import app.input.CreateListInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.ListSummary
import okio.ByteString

data class CreateListMutation(val input: CreateListInput) :
    Mutation<CreateListMutation.Data, CreateListMutation.Data, Operation.Variables>, OperationDefaults<CreateListMutation.Data, CreateListMutation.Data, Operation.Variables> {

    /**
     * Kept out of equals, hashCode and Java serialization; the "input" key must equal the $input
     * variable in QUERY_DOCUMENT and the variableName in Data.FIELDS.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { put("input", input) }

      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
          it.writeObject("input", input.marshaller())
        }
      }
    }

    override fun operationId(): String =
        "9f0f7b3535cf35a7b2722d0bec14d9f2c5f5cd5ba1aae4498bc774ccec96f35d"

    companion object {
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation createList(${'$'}input: CreateListInput!) {
          |  createList(input: ${'$'}input) {
          |    __typename
          |    list {
          |      __typename
          |      ...List
          |    }
          |  }
          |}
          |fragment List on List {
          |  __typename
          |  id
          |  name
          |  customersTotalCount
          |}""".trimMargin())

        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createList"
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    /**
     * The !! throws when the reply lacks createList, which Data.FIELDS declares non-optional.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            val createList = reader.readObject(Data.FIELDS[0], CreateListReader)!!
            Data(createList)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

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

    data class Data(
        val createList: CreateList
    ) : Operation.Data, ResponseData {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createList", "createList", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, null)
            )
        }
    }

    data class CreateList(
        val __typename: String,
        val list: List
    ) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("list", "list", null, false, null)
            )
        }
    }

    /**
     * Inside CreateListMutation this name shadows kotlin.collections.List, so a Kotlin list type
     * here needs its full name.
     */
    data class List(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val list: ListSummary
        ) {
            companion object {
                @JvmField
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

}
