/*
 * Describes the deleteConversations GraphQL mutation for Apollo. A single DeleteConversationsInput
 * becomes the $input variable, and the companion holds the minified document, its identifier and
 * the operation name. The input object serializes itself through its own marshaller, so this class
 * only nests it under the input key. Replies are read by Data.Mapper into
 * DeleteConversationsPayload, which carries the __typename and the deletedCount integer.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import app.input.DeleteConversationsInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class DeleteConversationsMutation(
  val input: DeleteConversationsInput
) : Mutation<DeleteConversationsMutation.Data, DeleteConversationsMutation.Data, Operation.Variables>, OperationDefaults<DeleteConversationsMutation.Data, DeleteConversationsMutation.Data, Operation.Variables> {

  /**
   * Anonymous variables object tied to this instance. The transient flag keeps it out of Java
   * serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // writeObject nests whatever the input's own marshaller writes under the input key,
        // matching $input in QUERY_DOCUMENT.
        writer.writeObject("input", this@DeleteConversationsMutation.input.marshaller())
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      // Stores the input object itself, not a flattened map of its fields.
      map["input"] = this@DeleteConversationsMutation.input
      return map
    }
  }

  /**
   * This is used to uniquely identify a particular operation.
   */
  override fun operationId(): String = DOCUMENT_ID

  /**
   * The raw GraphQL document, as a String.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged, since Data is both the raw and the wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes this operation to OperationRequestBodyComposer, so the body is built from this class's
   * own name, document, id and variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Equality rests on input alone, so it depends on DeleteConversationsInput's equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeleteConversationsMutation) {
      return false
    }
    return input == other.input
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String = """DeleteConversationsMutation(input=$input)"""

  class Data(
    val deleteConversations: DeleteConversationsPayload
  ) : Operation.Data, ResponseData {

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that = other
      return this.deleteConversations == that.deleteConversations
    }

    override fun hashCode(): Int {
      return this.deleteConversations.hashCode()
    }

    override fun toString(): String =
        """Data(deleteConversations=$deleteConversations)"""

    class Mapper : ResponseFieldMapper<Data> {
      /**
       * Reads the single field in FIELDS and parses it with DeleteConversationsPayload.Mapper. A
       * null value in the reply throws through !!.
       */
      override fun map(reader: ResponseReader): Data = Data(
          deleteConversations = reader.readObject(FIELDS[0]) { reader ->
            DeleteConversationsPayload.Mapper().map(reader)
          }!!
      )
    }

    companion object {
      /**
       * The input argument is bound to the operation variable named input rather than to a literal
       * value.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("deleteConversations", "deleteConversations", // Arguments: the mutation input, bound to the operation variable
              java.util.Collections.singletonMap("input",
                mapOf("kind" to "Variable", "variableName" to "input")), false, null)
      )
    }
  }

  class DeleteConversationsPayload(
    val __typename: String,
    val deletedCount: Int
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DeleteConversationsPayload) {
        return false
      }
      val that = other
      return this.__typename == that.__typename
          && this.deletedCount == that.deletedCount
    }

    override fun hashCode(): Int {
      // For example, a __typename hash of 10 and a deletedCount of 3 give 10*31+3 = 313.
      return this.__typename.hashCode() * 31 + this.deletedCount
    }

    override fun toString(): String =
        """DeleteConversations(__typename=$__typename, deletedCount=$deletedCount)"""

    class Mapper : ResponseFieldMapper<DeleteConversationsPayload> {
      /**
       * Reads by index into FIELDS: index 0 is the __typename string and index 1 is the
       * deletedCount integer. A null for either throws through !!.
       */
      override fun map(reader: ResponseReader): DeleteConversationsPayload =
          DeleteConversationsPayload(
              __typename = reader.readString(FIELDS[0])!!,
              deletedCount = reader.readInt(FIELDS[1])!!
          )
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The raw GraphQL document, as a String.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation deleteConversations(\$input: DeleteConversationsInput!) {\n  deleteConversations(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")
    /**
     * This is used to uniquely identify a particular request.
     */
    val DOCUMENT_ID: String = "17fb5e0f9345e56071d19bd21660bb1eacd4222949249a427dcb6b908cf781c0"
    /**
     * Must match the operation name in QUERY_DOCUMENT, which is the lower-case
     * deleteConversations.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "deleteConversations"
    }
  }
}
