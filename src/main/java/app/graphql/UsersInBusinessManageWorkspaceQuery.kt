/*
 * Defines the UsersInBusinessManageWorkspace query, which takes no variables and selects the id
 * and status of each user under usersInBusiness. Apollo takes the minified document, id and name
 * from the overrides, composes the request body, and parses the reply with UsersInBusinessMapper
 * into Data, then UsersInBusiness, then a List of User. Each property's nullability follows the
 * optional flag on its ResponseField, and readers address fields by index, so array order is
 * significant.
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
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserStatus

class UsersInBusinessManageWorkspaceQuery : Query<UsersInBusinessManageWorkspaceQuery.Data,
    UsersInBusinessManageWorkspaceQuery.Data, Operation.Variables>, OperationDefaults<UsersInBusinessManageWorkspaceQuery.Data,
    UsersInBusinessManageWorkspaceQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersInBusinessMapper()

  /**
   * Data is both the parsed and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * With autoPersistQueries the composer sends OPERATION_ID as the persisted-query id;
   * withQueryDocument controls whether QUERY_DOCUMENT is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val usersInBusiness: UsersInBusiness
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("usersInBusiness", "usersInBusiness", emptyMap(), false, emptyList())
      )
    }
  }

  data class UsersInBusiness(
    val __typename: String,
    val users: List<User>
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("users", "users", null, false, null)
      )
    }
  }

  data class User(
    val __typename: String,
    val id: String,
    val status: UserStatus?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forEnum("status", "status", null, true, null)
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent by the composer when persisted queries are enabled.
     */
    val OPERATION_ID: String = "351cf5b4cb5969f905f5832b0a3d753cd34d0cbfd375c7e95deaf47cc0ee0b65"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

    /**
     * Sent as operationName, and it equals the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UsersInBusinessManageWorkspace"
    }
  }
}
