/*
 * Represents a GraphQL mutation that sends one token string and gets back the typename and id of
 * the updated object. The token property feeds a private Variables object, which writes it as a
 * plain string for the request and also exposes it through valueMap. composeRequestBody passes the
 * whole operation to OperationRequestBodyComposer. When the reply arrives, responseFieldMapper
 * reads the updateFirebaseToken object into Data with StringFieldMapper.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

public data class UpdateFirebaseTokenMutation(
  public val token: String,
) : Mutation<UpdateFirebaseTokenMutation.Data, UpdateFirebaseTokenMutation.Data, Operation.Variables>, OperationDefaults<UpdateFirebaseTokenMutation.Data, UpdateFirebaseTokenMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // The name token must match the $token variable in QUERY_DOCUMENT, because GraphQL binds
        // the value by that name.
        writer.writeString("token", this@UpdateFirebaseTokenMutation.token)
      }
    }

    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["token"] = this@UpdateFirebaseTokenMutation.token
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data {
      // A null object throws through !!, because the field is declared non-optional.
      val updateFirebaseToken: UpdateFirebaseToken =
          reader.readObject(Data.RESPONSE_FIELDS[0], StringFieldMapper)!!
      return Data(updateFirebaseToken)
    }
  }

  public override fun wrapData(data: Data?): Data? = data

  public override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

  public override fun variables(): Operation.Variables = variables

  public data class Data(
    public val updateFirebaseToken: UpdateFirebaseToken,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The argument map ties the field's token argument to the operation variable token, as in
       * updateFirebaseToken(token: $token).
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateFirebaseToken", "updateFirebaseToken", mapOf<String, Any>(
          "token" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "token"
          )
        ), false, null))
    }
  }

  public data class UpdateFirebaseToken(
    public val __typename: String,
    public val id: String,
  ) {
    public companion object {
      /**
       * id is declared as the ID custom type rather than a plain string, so reading it depends on
       * the scalar type adapters in use.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "d914c72e0fe249c4c0cfa51d959a35d83bf5836f227774592681d32bf0721d98"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, so the document declares
     * $token as a non-null String variable.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation updateFirebaseToken(${'$'}token: String!) {
      updateFirebaseToken(token: ${'$'}token) {
        __typename
        id
      }
    }
    """.trimIndent())

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "updateFirebaseToken"
    }
  }
}
