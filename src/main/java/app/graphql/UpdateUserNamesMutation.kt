package app.graphql

import app.codec.GraphqlOperation
import app.codec.Operation
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.platform.QueryDocumentHelper
import com.google.android.gms.internal.measurement.RequestBodyComposer
import marshalling.InputFieldMarshaller
import marshalling.InputFieldWriter
import marshalling.ResponseFieldMapper
import response.RealResponseReader

/**
 * Both names are non-null, which matches the String! declarations in QUERY_DOCUMENT.
 */
data class UpdateUserNamesMutation(
  val fullName: String,
  val informalName: String
) : GraphqlOperation {

  override fun operationId(): String = "84c2e35d23dac91cdb120a56343736619363f87c91aec677b8201cac72ecde38"

  /**
   * Not serialized. Data class equals and hashCode use only fullName and informalName, so this
   * object never affects them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $fullName and $informalName variables and the variableName
        // entries in Data.FIELDS.
        override fun valueMap() = mapOf<String, Any>(
            "fullName" to fullName,
            "informalName" to informalName
        )

        override fun marshaller() = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Both strings are always written, because neither input is optional.
                writer.writeString("fullName", fullName)
                writer.writeString("informalName", informalName)
            }
        }
    }

   override fun variables(): Operation.Variables = variables

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun wrapData(data: Operation.Data): Any = data

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdateUserNamesDataMapper()

   override fun parse(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = RequestBodyComposer.compose(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

   override fun name(): app.codec.OperationName = OPERATION_NAME

  data class Data(
    val updateUserNames: UpdateUserNames
  ) : Operation.Data {

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forObject("updateUserNames", "updateUserNames", mapOf( 
        "fullName" to mapOf("kind" to "Variable", "variableName" to "fullName"),
        "informalName" to mapOf("kind" to "Variable", "variableName" to "informalName")
    ), false, emptyList())
    )

    }
  }

  /**
   * The response fields are nullable (true in FIELDS), so the reply may carry null even though
   * both inputs were non-null.
   */
  data class UpdateUserNames(
    val __typename: String,
    val fullName: String?,
    val informalName: String?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forString("__typename", "__typename", null, false), 
        ResponseField.forString("fullName", "fullName", null, true), 
        ResponseField.forString("informalName", "informalName", null, true) 
      )
    }
  }

  class UpdateUserNamesDataMapper : ResponseFieldMapper<Data> {

    override fun map(reader: RealResponseReader): Data {
      // The !! throws NullPointerException when updateUserNames is missing from the response.
      return Data(
        reader.readObject(Data.FIELDS[0], ContactMapper3)!!
      )
    }
  }

  companion object {
    /**
     * Raw strings still interpolate $, so ${'$'} emits a literal dollar sign. trimIndent removes
     * the shared indentation before normalize runs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize("""
    mutation UpdateUserNames(${'$'}fullName: String!, ${'$'}informalName: String!) {
      updateUserNames(fullName: ${'$'}fullName, informalName: ${'$'}informalName) {
        __typename
        fullName
        informalName
      }
    }
""".trimIndent())

    val OPERATION_NAME: app.codec.OperationName = object : app.codec.OperationName {
       override fun name(): String = "UpdateUserNames"
    }

  }

}
