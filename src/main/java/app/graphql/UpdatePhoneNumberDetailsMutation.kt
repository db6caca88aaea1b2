/*
 * Describes the updatePhoneNumberDetails mutation to the Apollo runtime. The caller's input object
 * is the only variable, kept under the name "input" in both the value map and the marshaller. On
 * reply, DataMapper reads the top-level field with ChildReader and casts it to
 * UpdatePhoneNumberDetails, which holds the PhoneNumber with its typename and id. The two nested
 * classes declare field lists in query order but no mappers of their own.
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
import app.input.UpdatePhoneNumberDetailsInput
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Updates the details of a phone number.
 */
data class UpdatePhoneNumberDetailsMutation(
	val input: UpdatePhoneNumberDetailsInput
) : Mutation<UpdatePhoneNumberDetailsMutation.Data, UpdatePhoneNumberDetailsMutation.Data, Operation.Variables>,
	OperationDefaults<UpdatePhoneNumberDetailsMutation.Data, UpdatePhoneNumberDetailsMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun wrapData(data: Data?): Data? = data as Data?

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.DataMapper()

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters,
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * The field is transient and not a constructor property, so Java serialization skips this
	 * object and the data class's equals and hashCode ignore it.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
			put("input", input)
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// The input's own marshaller writes its fields, and this call nests them under the
				// "input" key.
				writer.writeObject("input", input.marshaller())
			}
		}
	}

	data class Data(val updatePhoneNumberDetails: UpdatePhoneNumberDetails) : Operation.Data, ResponseData {

		class DataMapper : ResponseFieldMapper<Data> {

			/**
			 * A null field fails at !! with NullPointerException. Any result that is not an
			 * UpdatePhoneNumberDetails fails at the cast with ClassCastException.
			 */
			override fun map(reader: ResponseReader): Data = Data(
				updatePhoneNumberDetails = reader.readObject(RESPONSE_FIELDS[0], ChildReader)!! as UpdatePhoneNumberDetails
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("updatePhoneNumberDetails", "updatePhoneNumberDetails", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	data class PhoneNumber(
		val __typename: String,
		val id: String
	) {

		companion object {

			/**
			 * id is a required value of the ID scalar, which matches the non-null String property.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "22d175248e754e69529e071f7378899c4e0451c2ef335e8bbef9ba650d117f0f"

		/**
		 * Only the phone number's typename and id are requested back, so PhoneNumber carries
		 * nothing else.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(("mutation updatePhoneNumberDetails(\$input: UpdatePhoneNumberDetailsInput!) {\n  updatePhoneNumberDetails(input: " + "\$input" + ") {\n    __typename\n    phoneNumber {\n      __typename\n      id\n    }\n  }\n}"))
	}

	object OPERATION_NAME : OperationName {

		override fun name(): String = "updatePhoneNumberDetails"
	}

	data class UpdatePhoneNumberDetails(
		val __typename: String,
		val phoneNumber: PhoneNumber
	) {

		companion object {

			/**
			 * phoneNumber is marked required (optional flag false), which matches the non-null
			 * PhoneNumber property.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("phoneNumber", "phoneNumber", null, false, null)
			)
		}
	}
}
