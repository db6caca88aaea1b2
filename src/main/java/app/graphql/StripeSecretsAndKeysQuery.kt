/*
 * Describes the argument-free stripeSecretsAndKeys GraphQL query, which fetches one object holding
 * five required strings. OperationRequestBodyComposer builds the request from the fixed id, the
 * minified document and the empty variables. responseFieldMapper turns the reply into Data by
 * reading that object with SettingsFieldsReader. The class keeps no state, so every instance
 * describes the same request.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class StripeSecretsAndKeysQuery : Query<StripeSecretsAndKeysQuery.Data, StripeSecretsAndKeysQuery.Data, Operation.Variables>, OperationDefaults<StripeSecretsAndKeysQuery.Data, StripeSecretsAndKeysQuery.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    // The query declares no variables, so the library's shared empty set is returned.
    return Operation.EMPTY_VARIABLES
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        // The field is non-optional, and !! makes a null result throw a NullPointerException
        // instead of producing Data with a missing object.
        val stripeSecretsAndKeys = responseReader.readObject(Data.RESPONSE_FIELDS[0], SettingsFieldsReader)!!
        return Data(stripeSecretsAndKeys)
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates entirely to the library composer, passing both flags and the adapters through
    // unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  data class Data constructor(
    val stripeSecretsAndKeys: StripeSecretsAndKeys
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("stripeSecretsAndKeys", "stripeSecretsAndKeys", null, false, emptyList())
      )
    }
  }

  data class StripeSecretsAndKeys constructor(
    val __typename: String,

    val ephemeralKey: String,

    val publishableKey: String,

    val setupIntentClientSecret: String,

    val stripeCustomerId: String
  ) {
    companion object {
      /**
       * Names and order follow the selection set in OPERATION_DOCUMENT. None uses an alias, so
       * each response name equals its field name, and all five are non-optional.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("ephemeralKey", "ephemeralKey", null, false, emptyList()),
        ResponseField.forString("publishableKey", "publishableKey", null, false, emptyList()),
        ResponseField.forString("setupIntentClientSecret", "setupIntentClientSecret", null, false, emptyList()),
        ResponseField.forString("stripeCustomerId", "stripeCustomerId", null, false, emptyList())
      )
    }
  }

  companion object {
    val OPERATION_NAME = object : OperationName {
      override fun name(): String {
        return "stripeSecretsAndKeys"
      }
    }
    val OPERATION_ID = "b737a1e2e8bb5a1aa0f6577923c7f1695479e0c0186a35f8d684b38cf2e45c84"
    /**
     * Assembled line by line with explicit newlines and minified once at companion initialisation;
     * its field list is in the same order as StripeSecretsAndKeys.RESPONSE_FIELDS.
     */
    val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
      "query stripeSecretsAndKeys {\n" +
          "  stripeSecretsAndKeys {\n" +
          "    __typename\n" +
          "    ephemeralKey\n" +
          "    publishableKey\n" +
          "    setupIntentClientSecret\n" +
          "    stripeCustomerId\n" +
          "  }\n" +
          "}"
    )
  }

}
