/*
 * Fetches the signed-in user through Apollo as one query with no variables. The response reader
 * maps the aliased me selection into Data, User and Business, reading each field by its position
 * in the matching FIELDS array. QUERY_DOCUMENT, the FIELDS arrays and the argument order of the
 * User constructor call must line up field for field, or values land in the wrong properties.
 */
package operations

import app.graphql.OperationDefaults
import app.graphql.ResponseData
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import okio.ByteString

/**
 * The signed-in user for the update-profile screen, in the shape FetchUserDataContinuation reads
 * (user { id name username role email avatar firstName business { name } }). It builds
 * UserInBusiness(id, nodeId, email, role, status, fullName, avatar) from name, username and email
 * in that order, so the document asks for those under these aliases.
 */
class CurrentUserQuery : Query<CurrentUserQuery.Data, CurrentUserQuery.Data, Operation.Variables>, OperationDefaults<CurrentUserQuery.Data, CurrentUserQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Reads user as a nested object. The non-null assertions on __typename and id match the two
   * fields declared non-optional, so a response lacking either throws here. The name alias is read
   * as a custom ID scalar, and role text goes through UserRole.safeValueOf, with a null role
   * staying null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader.readObject(Data.FIELDS[0]) { user ->
      User(
          user.readString(User.FIELDS[0])!!,
          user.readCustomType<String>(User.FIELDS[1] as ResponseField.CustomTypeField)!!,
          user.readCustomType<String>(User.FIELDS[2] as ResponseField.CustomTypeField),
          user.readString(User.FIELDS[3]),
          user.readString(User.FIELDS[4])?.let { UserRole.safeValueOf(it) },
          user.readString(User.FIELDS[5]),
          user.readString(User.FIELDS[6]),
          user.readString(User.FIELDS[7]),
          user.readObject(User.FIELDS[8]) { business -> Business(business.readString(Business.FIELDS[0])!!, business.readString(Business.FIELDS[1])) }
      )
    })
  }

  /**
   * Data is already the type callers receive, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables object is sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Body composition is left to Apollo's composer, with both flags and the scalar adapters passed
   * through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
      val user: User?
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * Each ResponseField gives the response key first and the server field second, so the object
       * comes back under user although the server field is me; a null user is allowed.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "me", emptyMap<String, Any>(), true, null)
      )
    }
  }

  data class User(
      val __typename: String,
      val id: String,
      val name: String?,
      val username: String?,
      val role: UserRole?,
      val email: String?,
      val avatar: String?,
      val firstName: String?,
      val business: Business?
  ) {
    companion object {
      /**
       * Aliases map server fields onto these keys: for example, the server's fullName is read into
       * email and its email into username. Only __typename and id are non-nullable.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("name", "nodeId", null, true, CustomType.ID, null),
          ResponseField.forString("username", "email", null, true, null),
          ResponseField.forEnum("role", "role", null, true, null),
          ResponseField.forString("email", "fullName", null, true, null),
          ResponseField.forString("avatar", "avatar", null, true, null),
          ResponseField.forString("firstName", "informalName", null, true, null),
          ResponseField.forObject("business", "business", null, true, null)
      )
    }
  }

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

  companion object {
    const val OPERATION_ID: String =
        "3c1f5e0a8b7d4e2f9a6c1b0d7e4f3a2b1c0d9e8f7a6b5c4d3e2f1a0b9c8d7e6f"

    /**
     * Keep this selection in step with the FIELDS arrays: the same names in the same order.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CurrentUser {\n"
        + "  user: me {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name: nodeId\n"
        + "    username: email\n"
        + "    role\n"
        + "    email: fullName\n"
        + "    avatar\n"
        + "    firstName: informalName\n"
        + "    business {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Reported as the operation name, matching the name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CurrentUser"
    }
  }
}
