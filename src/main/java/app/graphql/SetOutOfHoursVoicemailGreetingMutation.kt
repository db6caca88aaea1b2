/*
 * Describes the setOutOfHoursVoicemailGreeting mutation to the Apollo runtime: it sends one input
 * object as the variable "input" and reads back the updated greeting. On the response path,
 * DataMapper reads the top-level field through CallPayloadReader and casts it to
 * SetOutOfHoursDefaultVoicemailGreeting, whose voicemailGreeting holds a VoicemailGreeting. The
 * RESPONSE_FIELDS arrays of the nested classes list their fields in the order the query selects
 * them. The query renames the schema field enabled to isEnabledForMissedCalls, so the query text
 * and VoicemailGreeting's field list have to change together.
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
import app.input.SetOutOfHoursDefaultVoicemailGreetingInput
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Sets the default out-of-hours voicemail greeting.
 */
data class SetOutOfHoursVoicemailGreetingMutation(
	val input: SetOutOfHoursDefaultVoicemailGreetingInput
) : Mutation<SetOutOfHoursVoicemailGreetingMutation.Data, SetOutOfHoursVoicemailGreetingMutation.Data, Operation.Variables>, OperationDefaults<SetOutOfHoursVoicemailGreetingMutation.Data, SetOutOfHoursVoicemailGreetingMutation.Data, Operation.Variables> {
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
	 * The field is transient and outside the constructor, so Java serialization skips this object
	 * and equals and hashCode ignore it.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
			put("input", input)
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// The input writes its own fields through its marshaller; this call only nests
				// them under "input".
				writer.writeObject("input", input.marshaller())
			}
		}
	}

	data class Data(val setOutOfHoursDefaultVoicemailGreeting: SetOutOfHoursDefaultVoicemailGreeting) : Operation.Data, ResponseData {

		class DataMapper : ResponseFieldMapper<Data> {

			/**
			 * There are two checks here: !! throws if the field is null, and the cast throws
			 * ClassCastException if CallPayloadReader yields any other type.
			 */
			override fun map(reader: ResponseReader): Data = Data(
				setOutOfHoursDefaultVoicemailGreeting = reader.readObject(RESPONSE_FIELDS[0], CallPayloadReader)!! as SetOutOfHoursDefaultVoicemailGreeting
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("setOutOfHoursDefaultVoicemailGreeting", "setOutOfHoursDefaultVoicemailGreeting", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	data class SetOutOfHoursDefaultVoicemailGreeting(
		val __typename: String,
		val voicemailGreeting: VoicemailGreeting
	) {

		companion object {

			/**
			 * voicemailGreeting is a required object field with no arguments, which matches the
			 * non-null property in the constructor.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("voicemailGreeting", "voicemailGreeting", null, false, null)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "ebb1cd8e11ceb88de934650b7677413d26e9bccae9c846f34255ee1d45319c7b"

		/**
		 * The selection isEnabledForMissedCalls: enabled asks the server for enabled but returns
		 * it under the alias, and VoicemailGreeting's field list reads it by that alias.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(("mutation setOutOfHoursVoicemailGreeting(\$input: SetOutOfHoursDefaultVoicemailGreetingInput!) {\n  setOutOfHoursDefaultVoicemailGreeting(input: " + "\$input" + ") {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n      isEnabledForMissedCalls: enabled\n      isEnabledForWorkingHours\n    }\n  }\n}"))
	}

	object OPERATION_NAME : OperationName {

		override fun name(): String = "setOutOfHoursVoicemailGreeting"
	}

	data class VoicemailGreeting(
		val __typename: String,
		val id: String?,
		val isEnabledForMissedCalls: Boolean,
		val isEnabledForWorkingHours: Boolean
	) {

		companion object {

			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
				ResponseField.forBoolean("isEnabledForMissedCalls", "enabled", null, false, null),
				ResponseField.forBoolean("isEnabledForWorkingHours", "isEnabledForWorkingHours", null, false, null)
			)
		}
	}
}
