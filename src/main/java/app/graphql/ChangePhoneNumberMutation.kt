/*
 * Describes the changePhoneNumber GraphQL mutation for the Apollo runtime, with a new phone number
 * and a country code as its two variables. The variables object exposes them as a name-to-value
 * map and through ChangePhoneNumberVariablesWriter, which writes the same two keys;
 * composeRequestBody hands the operation to OperationRequestBodyComposer to build the request. On
 * the way back, ChangePhoneNumberMapper reads the changePhoneNumber object into Data, which holds
 * only its type name. Equality and hashing depend on the two input strings alone.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class ChangePhoneNumberMutation(
  val newPhoneNumber: String,
  val countryCode: String
) : Mutation<ChangePhoneNumberMutation.Data, ChangePhoneNumberMutation.Data, Operation.Variables>, OperationDefaults<ChangePhoneNumberMutation.Data, ChangePhoneNumberMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it; both of its methods read the mutation's
   * properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = ChangePhoneNumberVariablesWriter(this@ChangePhoneNumberMutation)

    // These keys must match the variable names used in QUERY_DOCUMENT and in the argument map of
    // Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["newPhoneNumber"] = newPhoneNumber
      result["countryCode"] = countryCode
      return result
    }
  }


  override fun operationId(): String = "00b3d4a22c958b61e3351e0a1dfa4581d8d5f1ce987ea105485103e247e07aad"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ChangePhoneNumberMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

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

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Two mutations are equal when both input strings match, which keeps equals consistent with
   * hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangePhoneNumberMutation) return false
    if (newPhoneNumber != other.newPhoneNumber) return false
    if (countryCode != other.countryCode) return false

    return true
  }

  /**
   * Combines the two string hashes as 31 * h(newPhoneNumber) + h(countryCode) with Int
   * wrap-around; for hashes 1 and 2 the result is 33.
   */
  override fun hashCode(): Int {
    var result = newPhoneNumber.hashCode()
    result = 31 * result + countryCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChangePhoneNumberMutation(newPhoneNumber=$newPhoneNumber, countryCode=$countryCode)"
  }

  data class Data(
    val changePhoneNumber: ChangePhoneNumber
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument map tells the reader that newPhoneNumber and countryCode come from the
       * operation variables of the same names; false marks the field as not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("changePhoneNumber", "changePhoneNumber", mapOf(
            "newPhoneNumber" to mapOf("kind" to "Variable", "variableName" to "newPhoneNumber"), 
            "countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode")
          ), false, emptyList())
      )
    }
  }

  data class ChangePhoneNumber(
    val __typename: String = "ChangePhoneNumberPayload"
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  class ChangePhoneNumberVariablesWriter(
    private val mutation: ChangePhoneNumberMutation
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("newPhoneNumber", mutation.newPhoneNumber)
      writer.writeString("countryCode", mutation.countryCode)
    }
  }

  class ChangePhoneNumberMapper : ResponseFieldMapper<Data> {
    /**
     * Reads the changePhoneNumber field with ChangePhoneNumberReader; a null result throws
     * NullPointerException through the !! operator.
     */
    override fun map(reader: ResponseReader): Data = Data(changePhoneNumber = reader.readObject<ChangePhoneNumber>(Data.RESPONSE_FIELDS[0], ChangePhoneNumberReader)!!)
  }

  companion object {
    /**
     * trimMargin strips everything up to each leading | and the ${'$'} escape yields a literal
     * dollar sign, so the minified text is plain GraphQL.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation changePhoneNumber(${'$'}newPhoneNumber: String!, ${'$'}countryCode: String!) {
        |  changePhoneNumber(newPhoneNumber: ${'$'}newPhoneNumber, countryCode: ${'$'}countryCode) {
        |    __typename
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "changePhoneNumber"
    }
  }
}
