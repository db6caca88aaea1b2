/*
 * Defines the resubscribeBusiness GraphQL mutation for the Apollo client. It takes no variables,
 * supplies the minified query document, operation id and name, and builds the request body through
 * OperationRequestBodyComposer. ResubscribeBusinessDataMapper parses responses by reading the
 * required resubscribeBusiness object into a ResubscribeBusiness that holds the type name, a
 * CreateSubscriptionResult and an optional error message. wrapData returns the data as it is, so
 * the operation's data and view types are the same Data class.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CreateSubscriptionResult

class ResubscribeBusinessMutation : Mutation<ResubscribeBusinessMutation.Data, ResubscribeBusinessMutation.Data, Operation.Variables>, OperationDefaults<ResubscribeBusinessMutation.Data, ResubscribeBusinessMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResubscribeBusinessDataMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Delegates to OperationRequestBodyComposer with this operation, and passes both flags and the
   * scalar adapters through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
      val resubscribeBusiness: ResubscribeBusiness
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * resubscribeBusiness is declared non-nullable, which matches the !! in the data mapper.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("resubscribeBusiness", "resubscribeBusiness", emptyMap<String, Any>(), false, null)
      )
    }
  }

  data class ResubscribeBusiness(
      val __typename: String,
      val result: CreateSubscriptionResult,
      val errorMessage: String?
  ) {
    companion object {
      /**
       * The mapper reads these by index, so 0 must stay the type name, 1 the result enum and 2 the
       * nullable errorMessage.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("result", "result", null, false, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null)
      )
    }
  }

  class ResubscribeBusinessDataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(
        resubscribeBusiness = reader.readObject<ResubscribeBusiness>(Data.FIELDS[0]) {
          ResubscribeBusiness(
              __typename = it.readString(ResubscribeBusiness.FIELDS[0])!!,
              result = CreateSubscriptionResult.safeValueOf(it.readString(ResubscribeBusiness.FIELDS[1])!!),
              errorMessage = it.readString(ResubscribeBusiness.FIELDS[2])
          )
        }!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "675d34bc58baf3a204b3762dd61faec96be9033d5f953a2347eda26952a2f57e"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation resubscribeBusiness {\n"
        + "  resubscribeBusiness {\n"
        + "    __typename\n"
        + "    result\n"
        + "    errorMessage\n"
        + "  }\n"
        + "}")

    /**
     * GraphQL operation name
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "resubscribeBusiness"
    }
  }
}
