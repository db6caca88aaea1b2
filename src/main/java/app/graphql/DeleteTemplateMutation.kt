/*
 * Defines an Apollo mutation that deletes one conversation message template by id and reads back
 * how many records were deleted. The query document wraps the single id into a one-element ids
 * list with a fixed type, so callers pass only a string. variablesBuilder exposes the id, and
 * VariablesWriter sends it as the custom ID scalar. On the response side, DeleteTemplateDataParser
 * reads the result through Data.RESPONSE_FIELDS and CountedStringMapper.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import kotlin.jvm.Transient

/**
 * Equal ids give equal mutations, because this is a data class with a single property.
 */
data class DeleteTemplateMutation(
    val id: String,
) : Mutation<DeleteTemplateMutation.Data, DeleteTemplateMutation.Data, Operation.Variables>, OperationDefaults<DeleteTemplateMutation.Data, DeleteTemplateMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    /**
     * The same variablesBuilder object is returned on every call.
     */
    override fun variables(): Operation.Variables = variablesBuilder

    /**
     * A new stateless parser is created each time a response mapper is requested.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DeleteTemplateDataParser()

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        withOptional: Boolean,
        withNull: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, withOptional, withNull, scalarTypeAdapters)

    /**
     * Root of the response. The parser reads its one required field by index 0, so reordering this
     * array would break parsing.
     */
    data class Data(
        val deleteConversationMessageTemplates: DeleteConversationMessageTemplates,
    ) : Operation.Data, ResponseData {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forObject("deleteConversationMessageTemplates", "deleteConversationMessageTemplates", null, false, emptyList())
                ,
            )
        }
    }

    /**
     * deletedCount is required, so a parsed result always holds an Int; the __typename entry sits
     * at index 0.
     */
    data class DeleteConversationMessageTemplates(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("deletedCount", "deletedCount", null, false, null),
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(); it is a constant and does not follow edits
         * to QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
                "d03956d449a29e59b57356805ce34db36fe0024da74d13f06882a6914260f70f"

        /**
         * The template type TEMPLATE_MESSAGE is written into the document itself, so this
         * operation deletes only that type, always one id per request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
              |mutation DeleteTemplate(${'$'}id: ID!) {
              |  deleteConversationMessageTemplates(input: {ids: [${'$'}id], type: TEMPLATE_MESSAGE}) {
              |    __typename
              |    deletedCount
              |  }
              |}
            """.trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteTemplate"
        }
    }

    /**
     * Marshals the single id variable for the request body.
     */
    class VariablesWriter(
        private val mutation: DeleteTemplateMutation,
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // writeCustom with CustomType.ID routes the value through the ID scalar adapter rather
            // than writing it as a plain string field.
            writer.writeCustom("id", CustomType.ID, this@VariablesWriter.mutation.id)
        }
    }

    class DeleteTemplateDataParser : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = with(reader) {
            // The !! makes a missing deleteConversationMessageTemplates object throw
            // NullPointerException rather than return a Data without it.
            Data(
                deleteConversationMessageTemplates = readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    CountedStringMapper(reader)
                }!!
            )
        }
    }

    /**
     * kotlin.jvm.Transient excludes this field from Java serialization. Each call to valueMap
     * returns a new map holding only "id".
     */
    @Transient
    private val variablesBuilder: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("id" to id)

        override fun marshaller(): InputFieldMarshaller = VariablesWriter(this@DeleteTemplateMutation)
    }
}
