/*
 * Defines the update-list GraphQL mutation: it supplies the operation ID, minified query text and
 * variables for the request, and parses the response into nested data classes. Variables are
 * serialized through the anonymous Variables object, which gives VariablesMarshaller this instance
 * so it writes the input object. On response, DataMapper reads updateList, then its list, then
 * hands that list's reader to the list summary mapper to fill the fragment. The field arrays in
 * the companions tell the reader which keys to look up at each level.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.UpdateListInput
import conversation.ListSummary

/**
 * Input is the only constructor property, so equality and hashing of two mutations depend on it
 * alone.
 */
data class UpdateListMutation(val input: UpdateListInput) : Mutation<UpdateListMutation.Data, UpdateListMutation.Data, Operation.Variables>, OperationDefaults<UpdateListMutation.Data, UpdateListMutation.Data, Operation.Variables> {
   /**
    * Apollo sends this ID for persisted-query requests, so it must stay paired with the text in
    * QUERY_DOCUMENT.
    */
   override fun operationId() = "c198e973046c8bd1ccb1de0fff2cfee03effcf8d7833d57f36327b61af565f35"
   /**
    * A new DataMapper is created per call; it holds no state.
    */
   override fun responseFieldMapper() = DataMapper()

   override fun queryDocument() = QUERY_DOCUMENT

   /**
    * Data is already the operation's result type, so it is returned unchanged, null included.
    */
   override fun wrapData(data: Data?) = data

   /**
    * Both flags and the adapters are passed straight through; the composer builds the body from
    * this operation's name, ID, document and variables.
    */
   override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
   ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   override fun variables() = variablesMarshaller

   override fun name() = OPERATION_NAME

   override fun toString() = "UpdateListMutation(input=$input)"

   /**
    * Top-level response holding the single non-null updateList object.
    */
   data class Data(
      val updateList: UpdateList,
   ) : Operation.Data, ResponseData {
      companion object {
         /**
          * The updateList argument is bound to the operation's input variable, mirroring
          * updateList(input: $input) in the query text.
          */
         val RESPONSE_FIELDS = arrayOf(
            ResponseField.forObject("updateList", "updateList", mapOf<String, Any?>(
                  "input" to mapOf<String, Any?>(
                  "kind" to "Variable", 
                  "variableName" to "input", 
                )
            ), false, emptyList())
         )
      }
   }

   data class UpdateList(
      val __typename: String,
      val list: List2,
   ) {
      companion object {
         /**
          * Indices matter: DataMapper reads index 0 as the typename and index 1 as the list
          * object.
          */
         val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("list", "list", null, false, null)
         )
      }
   }

   /**
    * The list payload; its actual fields live in the ListSummary fragment rather than here.
    */
   data class List2(
      val __typename: String,
      val fragments: Fragments,
   ) {
      override fun toString() = "List(__typename=$__typename, fragments=$fragments)"

      companion object {
         /**
          * DataMapper uses only index 0 of this array; the remaining list fields come from
          * ListSummary's mapper.
          */
         val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
         )
      }

      /**
       * Holds the ListSummary fragment parsed from the same object as the list's typename.
       */
      data class Fragments(
         val list: ListSummary,
      ) {
         companion object {
            val RESPONSE_FIELDS = arrayOf(
               ResponseField.forFragment("__typename", "__typename", emptyList())
            )
         }
      }
   }

   /**
    * Parses the response in three nested levels, each with its own reader scoped to that object.
    */
   class DataMapper() : ResponseFieldMapper<Data> {
      override fun map(reader: ResponseReader): Data {
         // readObject runs the lambda with a reader positioned inside updateList; the outer
         // double-bang makes a null updateList throw.
         val updateList = reader.readObject<UpdateList>(Data.RESPONSE_FIELDS[0]) { r ->
            val typename = r.readString(UpdateList.RESPONSE_FIELDS[0])!!
            // The inner lambda shadows r, so reads here are against the list object, not
            // updateList.
            val list = r.readObject<List2>(UpdateList.RESPONSE_FIELDS[1]) { r ->
               val typename = r.readString(List2.RESPONSE_FIELDS[0])!!
               // The fragment mapper reads from the list's reader, so id, name and
               // customersTotalCount come from the same JSON object as its typename.
               val fragments = List2.Fragments(ListSummary.ListSummaryMapper.read(r))
               List2(
                  __typename = typename,
                  fragments = fragments
               )
            }!!
            UpdateList(
               __typename = typename,
               list = list
            )
         }!!
         return Data(updateList = updateList)
      }
   }

   companion object {
      /**
       * The name matches the operation name in the mutation header of QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
         override fun name() = "updateList"
      }

      /**
       * Query text, including the List fragment definition, minified once when the companion
       * initializes; the escaped dollar signs stop Kotlin from treating $input as a template.
       */
      val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateList(\$input: UpdateListInput!) {\n  updateList(input: \$input) {\n    __typename\n    list {\n      __typename\n      ...List\n    }\n  }\n}\nfragment List on List {\n  __typename\n  id\n  name\n  customersTotalCount\n}")
   }

   /**
    * Excluded from Java serialization; it captures this mutation, so values come from input at
    * call time.
    */
   @Transient
   private val variablesMarshaller = object : Operation.Variables() {
      override fun marshaller() = VariablesMarshaller(this@UpdateListMutation)

      // Exposes the input under the key input, the same name the query declares as $input.
      override fun valueMap() = buildMap<String, Any?> {
        put("input", input)
      }
   }

   /**
    * Writes variables for the request body by asking the input to marshal itself.
    */
   class VariablesMarshaller(
      private val owner: UpdateListMutation,
   ) : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key must match the variable name in QUERY_DOCUMENT; the input's own marshaller
        // writes its fields.
        writer.writeObject("input", owner.input.marshaller())
      }
   }
}
