/*
 * Defines a GraphQL mutation that ends a session by id and reads back the ended session's type
 * name and id. A mutation instance holds the id and exposes it through an anonymous variables
 * object. It also gives the runtime the document, operation id and name. On a response the runtime
 * calls responseFieldMapper, whose mapper reads the endSession object and its fields by position
 * in the RESPONSE_FIELDS arrays.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType

data class EndSessionMutation(
  val id: String
) : Mutation<EndSessionMutation.Data, EndSessionMutation.Data, Operation.Variables>, OperationDefaults<EndSessionMutation.Data, EndSessionMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = EndSessionMutationResponseMapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id

      return result
    }

    // Writes id as the ID custom scalar so the configured adapter serializes it; both valueMap and
    // this marshaller use the key "id", matching ${'$'}id in the document.
    override fun marshaller() = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomType.ID, id)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val endSession: EndSession
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("endSession", "endSession", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), false, null)
      )
    }
  }

  data class EndSession(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  class EndSessionMutationResponseMapper : ResponseFieldMapper<Data> {
    /**
     * Both the endSession object and its two fields are forced with !!, so a null result throws
     * instead of producing Data. The cast is needed because readCustomType takes a
     * CustomTypeField, and index 1 was created with forCustomType.
     */
    override fun map(reader: ResponseReader): Data = Data(
      endSession = reader.readObject<EndSession>(Data.RESPONSE_FIELDS[0]) { reader ->
        EndSession(
          __typename = reader.readString(EndSession.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(EndSession.RESPONSE_FIELDS[1] as
                  ResponseField.CustomTypeField)!!
        )
      }!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "f47a90387604341d2fa0e95747e0a933bdec5eb5bef210cc8e3b77cb8b68d276"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation EndSession(${'$'}id: ID!) {
        |  endSession(id: ${'$'}id) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EndSession"
    }
  }
}
