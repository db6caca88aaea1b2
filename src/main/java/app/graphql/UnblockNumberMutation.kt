/*
 * Describes the unblockNumber GraphQL mutation for the Apollo runtime, with the phone number as
 * its one variable. The variables object supplies it both as a map and via
 * UnblockNumberVariablesWriter, and composeRequestBody passes the operation to
 * OperationRequestBodyComposer. UnblockNumberMapper reads the response into Data, whose
 * UnblockNumber carries a type name and a list of blocked contacts, each holding a
 * conversation.BlockedContact fragment. Equality and hashing depend only on phoneNumber.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class UnblockNumberMutation(
  val phoneNumber: String
) : Mutation<UnblockNumberMutation.Data, UnblockNumberMutation.Data, Operation.Variables>, OperationDefaults<UnblockNumberMutation.Data, UnblockNumberMutation.Data, Operation.Variables> {
  /**
   * Transient so Java serialization skips it; valueMap and the writer both read phoneNumber at
   * call time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = UnblockNumberVariablesWriter(this@UnblockNumberMutation)

    // The phoneNumber key must match the variable name in QUERY_DOCUMENT and in
    // Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phoneNumber"] = phoneNumber
      return result
    }
  }


  override fun operationId(): String = "e40e33200521592732c3f76c916a7825c41178ff07b71e4c9f59ebcd729596fc"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UnblockNumberMapper()

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnblockNumberMutation) return false
    if (phoneNumber != other.phoneNumber) return false

    return true
  }

  /**
   * With one field the hash is just phoneNumber's string hash, which matches equals comparing only
   * that field.
   */
  override fun hashCode(): Int {
    var result = phoneNumber.hashCode()
    return result
  }

  override fun toString(): String {
    return "UnblockNumberMutation(phoneNumber=$phoneNumber)"
  }

  data class Data(
    val unblockNumber: UnblockNumber
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The unblockNumber field takes its phoneNumber argument from the operation variable of that
       * name and is marked not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblockNumber", "unblockNumber", mapOf(
            "phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber")
          ), false, emptyList())
      )
    }
  }

  data class UnblockNumber(
    val __typename: String,
    val blockedContacts: List<BlockedContact>
  ) {
    companion object {
      /**
       * Index 0 is the type name and index 1 the blockedContacts list; both are marked not
       * optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("blockedContacts", "blockedContacts", null, false, null)
      )
    }
  }

  data class BlockedContact(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Wraps the conversation.BlockedContact fragment that the query spreads into each list
     * element.
     */
    data class Fragments(
      val blockedContact: conversation.BlockedContact
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  class UnblockNumberVariablesWriter(
    private val mutation: UnblockNumberMutation
  ) : InputFieldMarshaller {
    /**
     * Writes the same single key that valueMap exposes.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("phoneNumber", mutation.phoneNumber)
    }
  }

  class UnblockNumberMapper : ResponseFieldMapper<Data> {
    /**
     * Reads the unblockNumber object with NodeListMapper; a null result throws
     * NullPointerException through the !! operator.
     */
    override fun map(reader: ResponseReader): Data = Data(unblockNumber = reader.readObject<UnblockNumber>(Data.RESPONSE_FIELDS[0], NodeListMapper)!!)
  }

  companion object {
    /**
     * The BlockedContact fragment is sent in the same document, so its id, identity, medium and
     * customer fields come back inside each blockedContacts element; trimMargin and the ${'$'}
     * escape give plain GraphQL before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation unblockNumber(${'$'}phoneNumber: String!) {
        |  unblockNumber(phoneNumber: ${'$'}phoneNumber) {
        |    __typename
        |    blockedContacts {
        |      __typename
        |      ...BlockedContact
        |    }
        |  }
        |}
        |fragment BlockedContact on BlockedContact {
        |  __typename
        |  id
        |  identity
        |  medium
        |  customer {
        |    __typename
        |    nodeId
        |    id
        |    givenName
        |    familyName
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "unblockNumber"
    }
  }
}
