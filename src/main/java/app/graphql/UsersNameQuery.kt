/*
 * Defines the UsersName GraphQL query for the Apollo client, which selects the type name, fullName
 * and informalName of the me object and takes no variables. The operation supplies its minified
 * document, id and name, and hands request-body building to OperationRequestBodyComposer.
 * UsersNameDataMapper parses the response by reading the me object and passing it to
 * UsersNameMeReader. wrapData returns Data unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class UsersNameQuery : Query<UsersNameQuery.Data, UsersNameQuery.Data, Operation.Variables>, OperationDefaults<UsersNameQuery.Data, UsersNameQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersNameDataMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Passes this operation and all three arguments straight to OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
      val me: Me
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * This is a single selection at index 0, which the mapper reads as Data.FIELDS[0].
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", emptyMap<String, Any>(), false, null)
      )
    }
  }

  data class Me(
      val __typename: String,
      val fullName: String?,
      val informalName: String?
  ) {
    companion object {
      /**
       * Entries run type name, then fullName and informalName; both names are declared nullable,
       * so null values are allowed.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null),
          ResponseField.forString("informalName", "informalName", null, true, null)
      )
    }
  }

  class UsersNameDataMapper : ResponseFieldMapper<Data> {
    /**
     * me must be present or !! throws; UsersNameMeReader reads its contents.
     */
    override fun map(reader: ResponseReader): Data = Data(
        me = reader.readObject(Data.FIELDS[0], UsersNameMeReader)!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "9165d27028b364d888ce6681cc28879c5cc36edf076dcb7b8ac502f926857808"

    /**
     * minify strips the whitespace from the multi-line text before it is used as the document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query UsersName {\n"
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
      // This is the name that name() reports for the operation, and it matches the query keyword
      // in QUERY_DOCUMENT.
      override fun name(): String = "UsersName"
    }
  }
}
