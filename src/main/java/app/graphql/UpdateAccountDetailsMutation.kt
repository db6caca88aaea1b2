/*
 * Builds one GraphQL mutation that renames the business, sets the user's full and informal names
 * from a single value, and sets the business time zone, all in one request. The three constructor
 * strings feed both the variables map and the input marshaller, and the mutation variables in
 * QUERY_DOCUMENT must use the same names. composeRequestBody hands the whole operation to Apollo's
 * request body composer, which reads the document, the operation id and the variables. Responses
 * are parsed by UpdateAccountDetailsResponseMapper, which reads Data.FIELDS by position into the
 * nested data classes below. No mutable state is kept, so instances can be reused for any number
 * of requests.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

data class UpdateAccountDetailsMutation(
  val userName: String,
  val businessName: String,
  val timeZone: String
) : Mutation<UpdateAccountDetailsMutation.Data, UpdateAccountDetailsMutation.Data, Operation.Variables>, OperationDefaults<UpdateAccountDetailsMutation.Data, UpdateAccountDetailsMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with exactly three entries; none can be null because all
    // three properties are non-null String.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userName"] = userName
      result["businessName"] = businessName
      result["timeZone"] = timeZone
      return result
    }

    // The keys written here must match the $-variables declared in QUERY_DOCUMENT; a mismatch
    // sends a value the server never binds.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("userName", userName)
        writer.writeString("businessName", businessName)
        writer.writeString("timeZone", timeZone)
      }
    }
  }

  /**
   * A fixed string kept in step with QUERY_DOCUMENT; it is used when the request goes out without
   * the document text.
   */
  override fun operationId(): String = "70aa3851b247e6293f064d1f272c41052351a3cb8e3f5043915233e08540b0e5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, so the wrapped result type is Data itself and a null result stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdateAccountDetailsResponseMapper()

  /**
   * The two flags choose whether the body carries the persisted-query extension, the full document
   * text, or both; the scalar adapters serialize any custom scalars among the variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * UpdateAccountDetailsResponseMapper reads FIELDS[0], [1] and [2] into these three properties by
   * position, so reordering FIELDS makes it parse the wrong objects.
   */
  data class Data(
    val updateBusiness: UpdateBusiness,
    val updateUserNames: UpdateUserNames,
    val setBusinessTimeZone: SetBusinessTimeZone
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * Each argument map mirrors the document, and its Variable entries name an operation
       * variable; userName is bound to both fullName and informalName, so one input sets both.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateBusiness", "updateBusiness", mapOf(
          "input" to mapOf("name" to mapOf(
            "kind" to "Variable",
            "variableName" to "businessName"
          ))), false, null),
        ResponseField.forObject("updateUserNames", "updateUserNames", mapOf(
          "fullName" to mapOf(
            "kind" to "Variable",
            "variableName" to "userName"
          ),
          "informalName" to mapOf(
            "kind" to "Variable",
            "variableName" to "userName"
          )), false, null),
        ResponseField.forObject("setBusinessTimeZone", "setBusinessTimeZone", mapOf(
          "timeZone" to mapOf(
            "kind" to "Variable",
            "variableName" to "timeZone"
          )), false, null)
      )
    }
  }

  data class UpdateBusiness(
    val __typename: String,
    val business: Business
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("business", "business", null, false, null)
      )
    }
  }

  /**
   * fullName is marked nullable (the true flag), unlike the non-null __typename.
   */
  data class UpdateUserNames(
    val __typename: String,
    val fullName: String?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )
    }
  }

  data class SetBusinessTimeZone(
    val __typename: String,
    val business: Business1
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("business", "business", null, false, null)
      )
    }
  }

  /**
   * Business and Business1 hold two different selections under the same field name: this one has a
   * nullable name, the other a non-null timeZone.
   */
  data class Business(
    val __typename: String,
    val name: String?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )
    }
  }

  data class Business1(
    val __typename: String,
    val timeZone: String
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("timeZone", "timeZone", null, false, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateAccountDetails"
    }

    /**
     * Minified once when the class loads; the \$ escapes stop Kotlin from treating $userName and
     * the others as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateAccountDetails(\$userName: String!, \$businessName: String!, \$timeZone: String!) {\n" +
        "  updateBusiness(input: {name: \$businessName}) {\n" +
        "    __typename\n" +
        "    business {\n" +
        "      __typename\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "  updateUserNames(fullName: \$userName, informalName: \$userName) {\n" +
        "    __typename\n" +
        "    fullName\n" +
        "  }\n" +
        "  setBusinessTimeZone(timeZone: \$timeZone) {\n" +
        "    __typename\n" +
        "    business {\n" +
        "      __typename\n" +
        "      timeZone\n" +
        "    }\n" +
        "  }\n" +
        "}")
  }
}
