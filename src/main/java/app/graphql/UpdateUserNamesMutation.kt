/*
 * Defines the UpdateUserNames mutation, which sends a full name and an informal name and reads
 * both names back. The two constructor strings feed one variables object, which serves both as a
 * value map and as a marshaller that writes them as plain strings. OperationRequestBodyComposer
 * composes requests from this object. Responses pass through UpdateUserNamesDataMapper, which
 * hands the updateUserNames object to UpdateUserNamesResultMapper.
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

data class UpdateUserNamesMutation(
  val fullName: String,
  val informalName: String
) : Mutation<UpdateUserNamesMutation.Data, UpdateUserNamesMutation.Data, Operation.Variables>,
    OperationDefaults<UpdateUserNamesMutation.Data, UpdateUserNamesMutation.Data, Operation.Variables> {

  override fun operationId(): String = "84c2e35d23dac91cdb120a56343736619363f87c91aec677b8201cac72ecde38"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mapOf<String, Any>(
            "fullName" to fullName,
            "informalName" to informalName
        )

        override fun marshaller() = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Both values are required strings in the document, so both are always written,
                // fullName first and then informalName.
                writer.writeString("fullName", fullName)
                writer.writeString("informalName", informalName)
            }
        }
    }

   override fun variables(): Operation.Variables = variables

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun wrapData(data: Data?): Data? = data

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdateUserNamesDataMapper()

   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val updateUserNames: UpdateUserNames
  ) : Operation.Data, ResponseData {

    companion object {
      /**
       * Each argument refers to the operation variable of the same name, and the field itself is
       * required.
       */
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forObject("updateUserNames", "updateUserNames", mapOf( 
        "fullName" to mapOf("kind" to "Variable", "variableName" to "fullName"),
        "informalName" to mapOf("kind" to "Variable", "variableName" to "informalName")
    ), false, emptyList())
    )

    }
  }

  data class UpdateUserNames(
    val __typename: String,
    val fullName: String?,
    val informalName: String?
  ) {
    companion object {
      /**
       * Only __typename is required; the server may return either name as null.
       */
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("fullName", "fullName", null, true, null), 
        ResponseField.forString("informalName", "informalName", null, true, null) 
      )
    }
  }

  class UpdateUserNamesDataMapper : ResponseFieldMapper<Data> {

    override fun map(reader: ResponseReader): Data {
      return Data(
        reader.readObject(Data.FIELDS[0], UpdateUserNamesResultMapper)!!
      )
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign inside the raw string, and trimIndent strips the shared
     * indentation before minification.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation UpdateUserNames(${'$'}fullName: String!, ${'$'}informalName: String!) {
      updateUserNames(fullName: ${'$'}fullName, informalName: ${'$'}informalName) {
        __typename
        fullName
        informalName
      }
    }
""".trimIndent())

    val OPERATION_NAME: OperationName = object : OperationName {
       override fun name(): String = "UpdateUserNames"
    }

  }

}
