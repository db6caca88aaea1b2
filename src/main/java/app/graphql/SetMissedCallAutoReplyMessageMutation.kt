/*
 * Describes the setMissedCallAutoReplyMessage GraphQL mutation. The two constructor values become
 * its variables, and composeRequestBody hands this object to OperationRequestBodyComposer, which
 * reads the document, id, name and variables from the accessors below. The reply is parsed by
 * responseFieldMapper into Data. Inside Data, the server field autoReplyMessage arrives under the
 * alias missedCallAutoReplyMessage.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import okio.ByteString

/**
 * Sets the auto-reply message for missed calls
 *
 * @param phoneNumberId phone number identifier
 * @param message auto-reply message for missed calls
 */
data class SetMissedCallAutoReplyMessageMutation(
  val phoneNumberId: Input<String>,
  val message: String
) : Mutation<SetMissedCallAutoReplyMessageMutation.Data, SetMissedCallAutoReplyMessageMutation.Data, Operation.Variables>, OperationDefaults<SetMissedCallAutoReplyMessageMutation.Data, SetMissedCallAutoReplyMessageMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it; both methods read the constructor values
   * directly and apply the same presence check.
   */
  @kotlin.jvm.Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = LinkedHashMap<String, Any?>()
      // An absent Input is left out entirely, but a defined Input holding null is still stored as
      // an explicit null; an absent id with message "Hi" yields only {message=Hi}.
      if (phoneNumberId.defined) {
        result["phoneNumberId"] = phoneNumberId.value
      }
      result["message"] = message
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (phoneNumberId.defined) {
          // Written through the ID custom scalar, matching the phoneNumberId: ID declaration in
          // the query document.
          writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
        writer.writeString("message", message)
      }
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        // The !! turns a missing setAutoReplyMessage into a NullPointerException instead of a Data
        // with a null field.
        val setAutoReplyMessage = responseReader.readObject(Data.RESPONSE_FIELDS[0], ResponseMapperD)!!
        return Data(setAutoReplyMessage)
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val setAutoReplyMessage: SetAutoReplyMessage
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument map mirrors the query document: input.phoneNumberId refers to variable
       * phoneNumberId and input.content refers to variable message, so the constructor's message
       * is sent as content.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("setAutoReplyMessage", "setAutoReplyMessage", mapOf(
            "input" to mapOf(
              "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to "phoneNumberId"),
              "content" to mapOf("kind" to "Variable", "variableName" to "message")
            )
          ), false, emptyList())
      )
    }
  }

  data class SetAutoReplyMessage(
    val __typename: String,

    /**
     * New auto-reply message for missed calls
     */
    val missedCallAutoReplyMessage: String
  ) {
    companion object {
      /**
       * Pairs the response name missedCallAutoReplyMessage with the server field autoReplyMessage,
       * as the alias in QUERY_DOCUMENT does; both fields are non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("missedCallAutoReplyMessage", "autoReplyMessage", null, false, emptyList())
      )
    }
  }

  companion object {
    val OPERATION_ID = "34c887412e7c530fada3625388143b06bfc5f0c09b003a3bc7ed77c1e06b3553"
    /**
     * Dollar signs are escaped so Kotlin keeps them as GraphQL variable markers instead of string
     * templates; minification runs once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation setMissedCallAutoReplyMessage(\$phoneNumberId: ID, \$message: String!) {\n  setAutoReplyMessage(input: {phoneNumberId: \$phoneNumberId, content: \$message}) {\n    __typename\n    missedCallAutoReplyMessage: autoReplyMessage\n  }\n}")
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // Matches the operation name declared in QUERY_DOCUMENT.
        return "setMissedCallAutoReplyMessage"
      }
    }
  }
}
