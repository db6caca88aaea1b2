/*
 * Describes the removeCustomerFromList mutation to the Apollo runtime. An instance carries one
 * input object, which the private variables object exposes under the single name "input", both as
 * a map and through a marshaller that writes it as a nested object. composeRequestBody passes the
 * whole operation and the caller's flags to OperationRequestBodyComposer. For the reply,
 * responseFieldMapper hands out a new DataMapper, which reads the one top-level field through
 * RemoveCustomerFromListReader and wraps it in Data.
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
import app.input.RemoveCustomerFromListInput
import java.util.LinkedHashMap

data class RemoveCustomerFromListMutation(
	val input: RemoveCustomerFromListInput
) : Mutation<RemoveCustomerFromListMutation.Data, RemoveCustomerFromListMutation.Data, Operation.Variables>, OperationDefaults<RemoveCustomerFromListMutation.Data, RemoveCustomerFromListMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * This is a plain cast with no conversion: the parsed Data comes back unchanged, and null
	 * stays null.
	 */
	override fun wrapData(data: Data?): Data? = data as Data?

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.DataMapper()

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters,
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * The field is transient, so Java serialization leaves out this anonymous Variables object. It
	 * sits outside the constructor, so equals and hashCode ignore it, and copy builds a fresh one
	 * from the copied input.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
			put("input", input)
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				writer.writeObject("input", input.marshaller())
			}
		}
	}

	data class Data(val removeCustomerFromList: RemoveCustomerFromList) : Operation.Data, ResponseData {

		class DataMapper : ResponseFieldMapper<Data> {

			/**
			 * The !! turns a missing or null removeCustomerFromList field into a
			 * NullPointerException instead of a Data with a null member.
			 */
			override fun map(reader: ResponseReader): Data = Data(
				removeCustomerFromList = reader.readObject(RESPONSE_FIELDS[0], RemoveCustomerFromListReader)!!
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("removeCustomerFromList", "removeCustomerFromList", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	data class RemoveCustomerFromList(
		val __typename: String,
		val removedAt: String?
	) {

		companion object {

			/**
			 * Nullability follows the constructor: __typename is required (false) and removedAt is
			 * optional (true), matching String?.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("removedAt", "removedAt", null, true, null)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "558b1be2eb26d6e4b3a9f236972ffddf039ad8c0a1808365cbfffbb2e400e21e"

		/**
		 * The dollar signs are escaped so that Kotlin keeps $input as GraphQL variable syntax
		 * instead of interpolating it. minify runs once, when the companion object is first
		 * loaded.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(("mutation removeCustomerFromList(\$input: RemoveCustomerFromListInput!) {\n  removeCustomerFromList(input: " + "\$input" + ") {\n    __typename\n    removedAt\n  }\n}"))
	}

	object OPERATION_NAME : OperationName {

		override fun name(): String = "removeCustomerFromList"
	}
}
