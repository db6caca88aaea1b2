package app.graphql

import app.codec.Operation
import app.codec.OperationName
import app.codec.Query
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.io.ByteString
import app.platform.QueryDocumentHelper
import app.response.ResponseFieldMapper
import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserStatus

/**
 * Takes no variables, so every instance sends the same request. The response is mapped by
 * UsersInBusinessMapper into Data.
 */
class UsersInBusinessManageWorkspaceQuery : Query<UsersInBusinessManageWorkspaceQuery.Data,
    UsersInBusinessManageWorkspaceQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This query has no constructor arguments, so it always returns the shared empty variables
   * object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersInBusinessMapper()

  /**
   * The data comes back as it is, because the response type and the wrapped type are the same Data
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val usersInBusiness: UsersInBusiness
  ) : Operation.Data {
    companion object {
      /**
       * The single field is a non-nullable OBJECT with no arguments. The mapper's !! relies on
       * usersInBusiness always being present.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.OBJECT, "usersInBusiness", "usersInBusiness", emptyMap(),
            false, emptyList())
      )
    }
  }

  data class UsersInBusiness(
    val __typename: String,
    val users: List<User>
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", false),
        ResponseField.forList("users", "users", false)
      )
    }
  }

  data class User(
    val __typename: String,
    val id: String,
    val status: UserStatus?
  ) {
    companion object {
      /**
       * Only status is nullable here (third flag true), so a user without a status still maps.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", false),
        ResponseField.forCustomType(CustomType.ID, "id", "id", false),
        ResponseField.forEnum("status", "status", true)
      )
    }
  }

  companion object {
    val OPERATION_ID: String = "351cf5b4cb5969f905f5832b0a3d753cd34d0cbfd375c7e95deaf47cc0ee0b65"

    /**
     * The selection order matches the RESPONSE_FIELDS arrays, where __typename comes first in
     * every object and the readers index by position.
     */
    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize(
        "query UsersInBusinessManageWorkspace {\n"
            +
        "  usersInBusiness {\n"
            +
        "    __typename\n"
            +
        "    users {\n"
            +
        "      __typename\n"
            +
        "      id\n"
            +
        "      status\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UsersInBusinessManageWorkspace"
    }
  }
}
