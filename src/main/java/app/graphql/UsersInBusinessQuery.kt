package app.graphql

import app.input.UsersInBusinessInput
import app.codec.Optional
import app.codec.ResponseField
import app.codec.ResponseReader
import app.codec.Operation
import app.codec.OperationName
import app.codec.ResponseFieldMapper
import app.codec.Query
import app.codec.QueryMinifier
import app.codec.ScalarTypeAdapters
import app.codec.compose
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

/**
 * Fetches the business's users together with the caller's own id and role. Data is both the raw
 * and the wrapped result type, so no conversion step exists.
 */
data class UsersInBusinessQuery(
  // Left undefined, so no filter is sent
  val filter: Optional<UsersInBusinessInput?> = Optional(null, false)
) : Query<UsersInBusinessQuery.Data, UsersInBusinessQuery.Data, Operation.Variables> {
  /**
   * The identifier is fixed text, not computed from QUERY_DOCUMENT, so editing the query text
   * leaves it unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequest(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteArray = compose(scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  /**
   * Only a cast: passing Data from another operation throws ClassCastException.
   */
  override fun wrapData(data: Operation.Data): Data = data as Data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UsersInBusinessDataMapper()

  /**
   * Excluded from serialized form; every instance, including one made by copy(), builds its own
   * from its own filter.
   */
  @Transient
  private val variables: FilterVariables = FilterVariables(this)

  override fun variables(): Operation.Variables = variables

  data class Data(
    val usersInBusiness: UsersInBusiness,
    val me: Me
  ) : Operation.Data {
    companion object {
      /**
       * UsersInBusinessDataMapper reads these by position: index 0 is usersInBusiness, 1 is me.
       * The "filter" variable name must match $filter in QUERY_DOCUMENT.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.ResponseFieldFactory.h(
          "usersInBusiness", "usersInBusiness", mapOf(
          "filters" to mapOf(
          "kind" to "Variable",
          "variableName" to "filter"
      )
      ), false), ResponseField.ResponseFieldFactory.h("me", "me", null, false))
    }
  }

  data class UsersInBusiness(
    val __typename: String,
    val users: List<User>
  ) {
    companion object {
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.ResponseFieldFactory.i("__typename", "__typename", false),
              ResponseField.ResponseFieldFactory.g("users", "users", false))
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
       * Entries follow the selection order in QUERY_DOCUMENT; the trailing flag is true exactly
       * where the property below is nullable.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.ResponseFieldFactory.i("__typename", "__typename", false),
              ResponseField.ResponseFieldFactory.b(CustomType.ID, "id", "id", false),
              ResponseField.ResponseFieldFactory.b(CustomType.ID, "nodeId", "nodeId", false),
              ResponseField.ResponseFieldFactory.i("email", "email", false),
              ResponseField.ResponseFieldFactory.d("role", "role", true),
              ResponseField.ResponseFieldFactory.d("status", "status", true),
              ResponseField.ResponseFieldFactory.i("fullName", "fullName", true),
              ResponseField.ResponseFieldFactory.i("avatar", "avatar", true))
    }
  }

  data class Me(
    val __typename: String,
    val id: String,
    val role: UserRole?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.ResponseFieldFactory.i("__typename", "__typename", false),
              ResponseField.ResponseFieldFactory.b(CustomType.ID, "id", "id", false),
              ResponseField.ResponseFieldFactory.d("role", "role", true))
    }
  }

  class UsersInBusinessDataMapper : ResponseFieldMapper<Data> {
    /**
     * Both top-level fields are non-null in Data, so a missing one throws NullPointerException
     * here.
     */
    override fun map(reader: ResponseReader): Data = Data(
        usersInBusiness = reader.f(Data.FIELDS[0], UsersInBusinessPayloadMapper)!!,
        me = reader.f(Data.FIELDS[1], MeFieldMapper)!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "27f3766e5feb9a8e198d69ab878c198bb222e2f006a60716fbcfcf20122906ed"

    /**
     * Minified once when the companion initializes. The backslash keeps Kotlin from reading
     * $filter as a string template.
     */
    val QUERY_DOCUMENT: String = QueryMinifier.minify(
        "query UsersInBusiness(\$filter: UsersInBusinessInput) {\n  usersInBusiness(filters: \$filter) {\n    __typename\n    users {\n      __typename\n      id\n      nodeId\n      email\n      role\n      status\n      fullName\n      avatar\n    }\n  }\n  me {\n    __typename\n    id\n    role\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "UsersInBusiness"
    }
  }
}
