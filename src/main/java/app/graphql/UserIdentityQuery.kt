/*
 * Defines a GraphQL query with no arguments that fetches the current user's id and, when one
 * exists, the id of their business. The runtime takes the document, operation id and name from
 * this class and calls responseFieldMapper on a response. The mapper first reads me and then
 * business, looking up each field by position in its RESPONSE_FIELDS array, and builds Me and
 * Business from them.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType

/**
 * A plain class rather than a data class because it holds no state, so any two instances send the
 * same request.
 */
class UserIdentityQuery : Query<UserIdentityQuery.Data, UserIdentityQuery.Data, Operation.Variables>, OperationDefaults<UserIdentityQuery.Data, UserIdentityQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UserIdentityQueryResponseMapper()

  /**
   * The document declares no variables, so the library's shared empty set is returned instead of a
   * per-instance object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val me: Me
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )
    }
  }

  data class Me(
    val __typename: String,
    val id: String,
    val business: Business?
  ) {
    companion object {
      /**
       * The mapper reads these by position: 0 is __typename, 1 is id and 2 is business. id is an
       * ID custom scalar read as a String, and business is flagged optional, so a user without a
       * business yields null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("business", "business", null, true, null)
      )
    }
  }

  data class Business(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  class UserIdentityQueryResponseMapper : ResponseFieldMapper<Data> {
    /**
     * me is required and forced with !!, so a null me throws. business carries no !!, so a null
     * business leaves Me.business null, while inside a present business both fields are still
     * forced.
     */
    override fun map(reader: ResponseReader): Data = Data(
      me = reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
        Me(
          __typename = reader.readString(Me.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(Me.RESPONSE_FIELDS[1] as
                  ResponseField.CustomTypeField)!!,
          business = reader.readObject<Business>(Me.RESPONSE_FIELDS[2]) { reader ->
            Business(
              __typename = reader.readString(Business.RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(Business.RESPONSE_FIELDS[1] as
                      ResponseField.CustomTypeField)!!
            )
          }
        )
      }!!
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "3b3de949a13e0ca95de4948be62cf8ca464f7fe0a5c6118012f5e199cddaed3c"

    /**
     * The document declares no variables, matching EMPTY_VARIABLES, and each field it selects
     * lines up with a RESPONSE_FIELDS entry the mapper reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query UserIdentity {
        |  me {
        |    __typename
        |    id
        |    business {
        |      __typename
        |      id
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserIdentity"
    }
  }
}
