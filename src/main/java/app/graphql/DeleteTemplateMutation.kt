package app.graphql

import app.codec.NamedOperation
import app.codec.Operation
import app.codec.Query
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.mapping.InputFieldMarshaller
import app.mapping.InputFieldWriter
import app.mapping.ResponseFieldMapper
import app.platform.Documents
import app.reading.DataReader
import app.serial.Marshaller
import com.raltafen.chalkboard.type.CustomType
import kotlin.jvm.Transient

/**
 * Deletes one message template by id. The id is sent as a single-element ids list, and type is
 * fixed to TEMPLATE_MESSAGE in the document.
 */
data class DeleteTemplateMutation(
    val id: String,
) : Query<DeleteTemplateMutation.Data> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variablesBuilder

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DeleteTemplateDataParser()

    override fun name(): NamedOperation = OPERATION_NAME

    override fun responseFields(
        withOptional: Boolean,
        withNull: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Marshaller = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, withOptional, withNull)

    data class Data(
        val deleteConversationMessageTemplates: DeleteConversationMessageTemplates,
    ) : Operation.Data {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField(
                    type = ResponseField.Type.OBJECT,
                    responseName = "deleteConversationMessageTemplates",
                    fieldName = "deleteConversationMessageTemplates",
                    // input: {ids: [$id], type: TEMPLATE_MESSAGE}
                    arguments = com.revenuecat.purchases.subscriberattributes.a_2.d(
                        "input", mapOf(
                            "ids" to listOf(mapOf("kind" to "Variable", "variableName" to "id")),
                            "type" to "TEMPLATE_MESSAGE"
                        )
                    ),
                    conditions = emptyList(),
                    optional = false
                )
                ,
            )
        }
    }

    /**
     * deletedCount is required; this class does not check it against the one id sent.
     */
    data class DeleteConversationMessageTemplates(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.integer(
                    responseName = "deletedCount",
                    fieldName = "deletedCount",
                    optional = false,
                ),
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "d03956d449a29e59b57356805ce34db36fe0024da74d13f06882a6914260f70f"

        /**
         * Only $id is a variable; the list wrapper and TEMPLATE_MESSAGE are literals, so deleting
         * several templates needs a different document.
         */
        val QUERY_DOCUMENT: String = Documents.normalize("""
              |mutation DeleteTemplate(${'$'}id: ID!) {
              |  deleteConversationMessageTemplates(input: {ids: [${'$'}id], type: TEMPLATE_MESSAGE}) {
              |    __typename
              |    deletedCount
              |  }
              |}
            """.trimMargin())

        val OPERATION_NAME: NamedOperation = object : NamedOperation {
            override fun name(): String = "DeleteTemplate"
        }
    }

    class VariablesWriter(
        private val mutation: DeleteTemplateMutation,
    ) : InputFieldMarshaller {
        override fun writeTo(writer: InputFieldWriter) {
            // Written as the custom ID scalar, matching the ID! declaration, rather than as a
            // plain string.
            writer.writeCustom("id", CustomType.ID, this@VariablesWriter.mutation.id)
        }
    }

    class DeleteTemplateDataParser : ResponseFieldMapper<Data> {
        override fun invoke(reader: DataReader): Data = with(reader) {
            // Forced with !!, so a response without deleteConversationMessageTemplates throws
            // NullPointerException.
            Data(
                deleteConversationMessageTemplates = readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    CountedStringMapper(reader)
                }!!
            )
        }
    }

    @Transient
    private val variablesBuilder: Operation.Variables = object : Operation.Variables() {
        // Same key VariablesWriter writes; no other variable exists.
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("id" to id)

        override fun marshaller(): InputFieldMarshaller = VariablesWriter(this@DeleteTemplateMutation)
    }
}
