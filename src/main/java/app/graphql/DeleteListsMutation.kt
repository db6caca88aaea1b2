/*
 * Defines the deleteLists mutation. It carries a DeleteListsInput as the single variable "input"
 * and supplies the minified document, name and id. A response becomes Data when
 * responseFieldMapper reads the deleteLists object through DeleteListsResultMapper. The response
 * holds only a __typename and a non-null deletedCount. The key "input" must match across the
 * variable map, the marshaller, the document's $input and the argument map in
 * Data.RESPONSE_FIELDS. Equality and hashing use only input.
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
import app.input.DeleteListsInput

/**
 * The `deleteLists` mutation; the response carries the number of deleted lists.
 */
public class DeleteListsMutation(
  public val input: DeleteListsInput
) : Mutation<DeleteListsMutation.Data, DeleteListsMutation.Data,
    Operation.Variables>, OperationDefaults<DeleteListsMutation.Data, DeleteListsMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@DeleteListsMutation.input
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      __writer ->
      __writer.writeObject("input", input.marshaller())
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = OPERATION_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Field 0 is declared non-optional. If the reader returns null anyway, `!!` throws
   * NullPointerException instead of building a Data.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    reader ->
    Data(reader.readObject<DeleteLists>(Data.RESPONSE_FIELDS[0], DeleteListsResultMapper)!!)
  }

  public override fun wrapData(data: Data?): Data? = data

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public override fun variables(): Operation.Variables = variables

  public override fun toString(): String = "DeleteListsMutation(input=${input})"

  public override fun hashCode(): Int = input.hashCode()

  /**
   * Identity comes from input alone, which keeps this consistent with hashCode: two mutations
   * built from equal inputs are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteListsMutation) return false
    if (input != other.input) return false
    return true
  }

  public data class Data(
    public val deleteLists: DeleteLists,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * Binds the deleteLists argument input to the operation variable input. The false value
       * marks the field as not optional.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deleteLists", "deleteLists", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
      )
    }
  }

  public data class DeleteLists(
    public val __typename: String,
    public val deletedCount: Int,
  ) {
    public companion object {
      /**
       * Readers index these fields by position, so index 0 must stay __typename and index 1 must
       * stay deletedCount, which is read as an Int.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "38d5fc992279620dafabb4dfbffa8d51f00621d88276619105545a711b81625d"

    /**
     * Minified before use. The operation name deleteLists and the $input variable in this text
     * must match OPERATION_NAME and the variable that is marshalled above.
     */
    public val OPERATION_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation deleteLists(\$input: DeleteListsInput!) {\n  deleteLists(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "deleteLists"
    }
  }
}
