/*
 * Defines an Apollo mutation with no variables that sends the Logout document and reads back the
 * __typename and id of the endCurrentSession object. The class has no state of its own, and each
 * instance returns the shared companion constants. variables() returns EMPTY_VARIABLES, and
 * composeRequestBody hands the operation to OperationRequestBodyComposer. Data.Mapper delegates
 * parsing of the object to TypenameCustomTypeMapper and casts the result.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import okio.ByteString

class LogoutMutation : Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables>, OperationDefaults<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val endCurrentSession: EndCurrentSession) : Operation.Data, ResponseData {
    companion object {
      /**
       * listOf() gives the field no conditions, and false marks it as not optional, matching the
       * non-null endCurrentSession property.
       */
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("endCurrentSession", "endCurrentSession", null, false, listOf())
      )
    }

    class Mapper : ResponseFieldMapper<Data> {
      override fun map(reader: ResponseReader): Data {
        // A null object throws NullPointerException, and a mapper result of any other type throws
        // ClassCastException.
        val endCurrentSession = reader.readObject(RESPONSE_FIELDS[0], TypenameCustomTypeMapper)!! as EndCurrentSession
        return Data(endCurrentSession)
      }
    }
  }

  data class EndCurrentSession(
    val typename: String,
    val id: String
  ) {
    /**
     * Prints __typename= to mirror the GraphQL field name rather than the Kotlin property name.
     */
    override fun toString(): String = "EndCurrentSession(__typename=$typename, id=$id)"

    companion object {
      /**
       * Order matters: index 1 is the id field, which is read as the CustomType.ID scalar rather
       * than as a plain string.
       */
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "75c58446d286bfb6a512d65b56ba871e98f3553051f7bb150d2f7e814108eaf8"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation Logout {
      |  endCurrentSession {
      |    __typename
      |    id
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Logout"
    }
  }
}
