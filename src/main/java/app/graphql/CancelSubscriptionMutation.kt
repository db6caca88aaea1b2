/*
 * Describes a GraphQL mutation, with no variables, for the Apollo client. The accessors return the
 * fixed id, minified document and operation name held in the companion object. composeRequestBody
 * passes the whole operation to OperationRequestBodyComposer. When the reply arrives,
 * responseFieldMapper turns it into Data by reading the single boolean field declared in
 * Data.RESPONSE_FIELDS. wrapData returns Data unchanged, so one type serves as both the raw and
 * the wrapped result.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

public class CancelSubscriptionMutation :
    Mutation<CancelSubscriptionMutation.Data, CancelSubscriptionMutation.Data, Operation.Variables>, OperationDefaults<CancelSubscriptionMutation.Data, CancelSubscriptionMutation.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data {
      // Index 0 is the only entry in RESPONSE_FIELDS; the !! turns a null or absent value into a
      // NullPointerException rather than a Data with no flag.
      val cancelSubscription: Boolean = reader.readBoolean(Data.RESPONSE_FIELDS[0])!!
      return Data(cancelSubscription)
    }
  }

  public override fun wrapData(data: Data?): Data? = data

  public override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

  // This mutation takes no variables
  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  public data class Data(
    public val cancelSubscription: Boolean,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The response name and field name are the same, there are no arguments, and false marks the
       * field as non-optional.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean("cancelSubscription", "cancelSubscription", emptyMap(), false, emptyList()))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "9e47c4a9a990cbc3042feb94566f006f88055adf6d045e028ab87c36c1989fc3"

    /**
     * The document is minified once, when the companion object is initialised, and every call to
     * queryDocument reuses the result.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation cancelSubscription {
      cancelSubscription
    }
    """.trimIndent())

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "cancelSubscription"
    }
  }
}
