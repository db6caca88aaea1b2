package app.graphql

import app.codec.OperationName
import app.codec.Operation
import app.codec.Query
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.codec.data.DataReader
import app.codec.io.RequestBody
import app.codec.response.ResponseFieldMapper
import app.platform.QueryDocumentHelper
import com.google.android.gms.internal.measurement.RequestComposer

/**
 * Query with no variables. Data is also the wrapped type, so wrapData hands it back unchanged.
 */
class UsersNameQuery : Query<UsersNameQuery.Data, UsersNameQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersNameDataMapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): RequestBody = RequestComposer.composeRequestBody(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
      val me: Me
  ) : Operation.Data {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(7, "me", "me", emptyMap<String, Any>(), false, emptyList())
      )
    }
  }

  data class Me(
      val __typename: String,
      val fullName: String?,
      val informalName: String?
  ) {
    /**
     * Only __typename is non-nullable; fullName and informalName may both be null, matching the Me
     * constructor.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", false),
          ResponseField.forString("fullName", "fullName", true),
          ResponseField.forString("informalName", "informalName", true)
      )
    }
  }

  class UsersNameDataMapper : ResponseFieldMapper<Data> {
    /**
     * me must be present or !! throws; ScheduleEntryReader reads its contents.
     */
    override fun map(reader: DataReader): Data = Data(
        me = reader.readObject(Data.FIELDS[0], ScheduleEntryReader)!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "9165d27028b364d888ce6681cc28879c5cc36edf076dcb7b8ac502f926857808"

    /**
     * Keep this selection in step with Me.FIELDS: the same names in the same order.
     */
    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize("query UsersName {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    fullName\n"
        + "    informalName\n"
        + "  }\n"
        + "}")

    /**
     * GraphQL operation name
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UsersName"
    }
  }
}
