/*
 * Wraps one GraphQL mutation, ProvisionSecondNumber, which sends a PurchaseNumberInput and reads
 * back a single phoneNumberE164 string under purchaseNumber.result. The input given to the
 * constructor reaches the request in two forms through the variables object: as a plain map and as
 * a marshaller that writes it as a nested object. The client builds the request from
 * QUERY_DOCUMENT, OPERATION_NAME and operationId. It parses the reply with
 * ProvisionSecondNumberDataMapper, which starts from Data.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.PurchaseNumberInput

data class ProvisionSecondNumberMutation(val input: PurchaseNumberInput) : Mutation<ProvisionSecondNumberMutation.Data, ProvisionSecondNumberMutation.Data, Operation.Variables>, OperationDefaults<ProvisionSecondNumberMutation.Data, ProvisionSecondNumberMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
      "input" to input
    )

    // Must write the same key as valueMap; the nested input object is written by
    // PurchaseNumberInput's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  /**
   * Returns the same fixed string on every call, whatever the input; the request body composer
   * uses it when queries are persisted.
   */
  override fun operationId(): String = "124e98a98636e1d35ff248702b0f719be038500e9c707d05af02893b7608a73f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Each call builds a new mapper instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ProvisionSecondNumberDataMapper()

  override fun wrapData(data: Data?): Data? = data as
      Data?

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the parsed reply; purchaseNumber is non-null because its field is declared with
   * optional = false.
   */
  public data class Data(
    public val purchaseNumber: PurchaseNumber,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The argument map binds purchaseNumber's input argument to the operation variable named
       * input instead of a literal. ProvisionSecondNumberDataMapper reads this entry by index 0,
       * so the order of this array must stay in step with it.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            responseName = "purchaseNumber",
            fieldName = "purchaseNumber",
            arguments = mapOf(
              "input" to mapOf(
                "kind" to "Variable",
                "variableName" to "input"
              )
        ),
            conditions = listOf(),
            optional = false
          )
      )
    }
  }

  public data class PurchaseNumber(
    public val __typename: String,
    public val result: Result,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
            responseName = "result",
            fieldName = "result",
            arguments = null,
            conditions = listOf(),
            optional = false
          )
      )
    }
  }

  public data class Result(
    public val __typename: String,
    public val phoneNumberE164: String,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("phoneNumberE164", "phoneNumberE164", null, false, null)
      )
    }
  }

  public class ProvisionSecondNumberDataMapper : ResponseFieldMapper<Data> {
    /**
     * Reads the single root field through PurchaseNumberResultMapper. The !! turns a null
     * purchaseNumber into a NullPointerException instead of building a Data with a missing value.
     */
    override fun map(reader: ResponseReader): Data {
      val purchaseNumber = reader.readObject<PurchaseNumber>(Data.FIELDS[0],
          PurchaseNumberResultMapper)
      return Data(
        purchaseNumber = purchaseNumber!!
      )
    }
  }

  public companion object {
    /**
     * trimMargin strips everything up to each leading pipe. ${'$'} puts a literal dollar sign into
     * the raw string, where a bare $ would start a template. The result is minified once, when the
     * companion is initialized.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation ProvisionSecondNumber(${'$'}input: PurchaseNumberInput!) {
        |  purchaseNumber(input: ${'$'}input) {
        |    __typename
        |    result {
        |      __typename
        |      phoneNumberE164
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Equals the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProvisionSecondNumber"
    }
  }
}
