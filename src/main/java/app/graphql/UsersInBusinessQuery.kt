/*
 * Defines the UsersInBusiness GraphQL query with its document, operation id, name, variables and
 * response mapping. The optional filter goes out as the $filter variable through FilterVariables,
 * and the document passes it to usersInBusiness as filters. On a response,
 * UsersInBusinessDataMapper reads usersInBusiness and me by index from Data.FIELDS.
 * OperationRequestBodyComposer builds the request body from this object.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.UsersInBusinessInput
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

/**
 * Only filter takes part in data-class equality and copy, because variables is declared in the
 * body.
 */
data class UsersInBusinessQuery(
  // Left undefined, so no filter is sent
  val filter: Input<UsersInBusinessInput?> = Input.absent()
) : Query<UsersInBusinessQuery.Data, UsersInBusinessQuery.Data, Operation.Variables>, OperationDefaults<UsersInBusinessQuery.Data, UsersInBusinessQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes the flags and scalar adapters through to OperationRequestBodyComposer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is already the final type, so wrapping is only a cast, and null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data as Data?

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersInBusinessDataMapper()

  @Transient
  private val variables: FilterVariables = FilterVariables(this)

  override fun variables(): Operation.Variables = variables

  data class Data(
    val usersInBusiness: UsersInBusiness,
    val me: Me
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * Index 0 is usersInBusiness, with its filters argument bound to the filter variable, and
       * index 1 is me; both are non-null objects, and the data mapper reads them by these indices.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("usersInBusiness", "usersInBusiness", mapOf(
          "filters" to mapOf(
          "kind" to "Variable",
          "variableName" to "filter"
      )
      ), false, null), ResponseField.forObject("me", "me", null, false, null))
    }
  }

  data class UsersInBusiness(
    val __typename: String,
    val users: List<User>
  ) {
    companion object {
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("users", "users", null, false, null))
    }
  }

  data class User(
    val __typename: String,
    val id: String,
    val nodeId: String,
    val email: String,
    val role: UserRole?,
    val status: UserStatus?,
    val fullName: String?,
    val avatar: String?
  ) {
    companion object {
      /**
       * __typename, id, nodeId and email are non-null, while role, status, fullName and avatar are
       * optional, matching the nullable properties; id and nodeId are ID custom scalars held as
       * String.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
              ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
              ResponseField.forString("email", "email", null, false, null),
              ResponseField.forEnum("role", "role", null, true, null),
              ResponseField.forEnum("status", "status", null, true, null),
              ResponseField.forString("fullName", "fullName", null, true, null),
              ResponseField.forString("avatar", "avatar", null, true, null))
    }
  }

  data class Me(
    val __typename: String,
    val id: String,
    val role: UserRole?
  ) {
    companion object {
      /**
       * Mirrors the first three User fields: a required __typename and ID-typed id, and an
       * optional role.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
              ResponseField.forEnum("role", "role", null, true, null))
    }
  }

  class UsersInBusinessDataMapper : ResponseFieldMapper<Data> {
    /**
     * Both top-level objects are required, so a null from either reader throws
     * NullPointerException.
     */
    override fun map(reader: ResponseReader): Data = Data(
        usersInBusiness = reader.readObject(Data.FIELDS[0], UsersInBusinessListMapper)!!,
        me = reader.readObject(Data.FIELDS[1], MemberMapper)!!
    )
  }

  companion object {
    /**
     * Returned by operationId() for every instance, whatever the filter.
     */
    const val OPERATION_ID: String =
        "27f3766e5feb9a8e198d69ab878c198bb222e2f006a60716fbcfcf20122906ed"

    /**
     * Minified once when the companion loads; the escaped \$ keeps Kotlin from treating $filter as
     * string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query UsersInBusiness(\$filter: UsersInBusinessInput) {\n  usersInBusiness(filters: \$filter) {\n    __typename\n    users {\n      __typename\n      id\n      nodeId\n      email\n      role\n      status\n      fullName\n      avatar\n    }\n  }\n  me {\n    __typename\n    id\n    role\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UsersInBusiness"
    }
  }
}
