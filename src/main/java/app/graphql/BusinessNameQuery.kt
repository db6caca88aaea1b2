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

/**
 * Reads me.business.name with no variables. Both business and name may be null, so the result can
 * lack a name two ways.
 */
class BusinessNameQuery : Query<BusinessNameQuery.Data, BusinessNameQuery.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = BusinessNameMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val me: Me
  ) : Operation.Data {
    companion object {
      /**
       * me is a non-nullable OBJECT without arguments. BusinessNameMapper throws if it is absent.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.OBJECT, "me", "me", emptyMap(), false, emptyList())
      )
    }
  }

  data class Me(
    val __typename: String,
    val business: Business?
  ) {
    companion object {
      /**
       * business is nullable (fourth argument true, null arguments map). A user without one yields
       * Me with business = null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", false),
        ResponseField.forObject("business", "business", null, true)
      )
    }
  }

  data class Business(
    val __typename: String,
    val name: String?
  ) {
    companion object {
      /**
       * name is nullable as well, so callers must handle a business that has no name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", false),
        ResponseField.forString("name", "name", true)
      )
    }
  }

  companion object {
    val OPERATION_ID: String = "c27748acc11c7dee469f70eac2c3d1a4128f9c35f851eb255469ebdb3c178f47"

    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize(
        "query BusinessName {\n"
            +
        "  me {\n"
            +
        "    __typename\n"
            +
        "    business {\n"
            +
        "      __typename\n"
            +
        "      name\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BusinessName"
    }
  }
}
