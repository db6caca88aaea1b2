package app.graphql

import app.codec.Mutation
import app.codec.Operation
import app.codec.OperationName
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.codec.data.DataReader
import app.codec.io.RequestBody
import app.codec.response.ResponseFieldMapper
import app.platform.QueryDocumentHelper
import com.google.android.gms.internal.measurement.RequestComposer
import com.raltafen.chalkboard.type.CreateSubscriptionResult

/**
 * Mutation with no variables. Data is also the wrapped type, so wrapData hands the value back
 * unchanged.
 */
class ResubscribeBusinessMutation : Mutation<ResubscribeBusinessMutation.Data, ResubscribeBusinessMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResubscribeBusinessDataMapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * The mutation takes no arguments, so the shared empty variables are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): RequestBody = RequestComposer.composeRequestBody(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
      val resubscribeBusiness: ResubscribeBusiness
  ) : Operation.Data {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(7, "resubscribeBusiness", "resubscribeBusiness", emptyMap<String, Any>(), false, emptyList())
      )
    }
  }

  data class ResubscribeBusiness(
      val __typename: String,
      val result: CreateSubscriptionResult,
      val errorMessage: String?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", false),
          ResponseField.forEnum("result", "result", false),
          ResponseField.forString("errorMessage", "errorMessage", true)
      )
    }
  }

  /**
   * Reads fields by index in FIELDS order. A missing resubscribeBusiness object, __typename or
   * result makes !! throw a NullPointerException. Only errorMessage may be null.
   */
  class ResubscribeBusinessDataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: DataReader): Data = Data(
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

    /**
     * This selection must match Data.FIELDS and ResubscribeBusiness.FIELDS: the same three fields,
     * with errorMessage the only nullable one.
     */
    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize("mutation resubscribeBusiness {\n"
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
