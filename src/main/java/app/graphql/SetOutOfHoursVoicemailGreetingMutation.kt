package app.graphql

import app.input.SetOutOfHoursDefaultVoicemailGreetingInput
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Sets the default out-of-hours voicemail greeting.
 */
data class SetOutOfHoursVoicemailGreetingMutation(
	val input: SetOutOfHoursDefaultVoicemailGreetingInput
) : t8.l_2 {
	override fun a(): String = OPERATION_ID

	override fun c(): String = QUERY_DOCUMENT

	override fun f(): t8.m_2.b_2 = variables

	override fun name(): t8.n_2 = OPERATION_NAME

	override fun d(data: t8.m_2.a_2?): Data? = data as Data?

	override fun b(): v8.i_2<Data> = Data.DataMapper()

	override fun e(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: t8.s_2,
	): es.i_2 = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

	/**
	 * Built from input. Transient, so it is skipped when the operation is serialized.
	 */
	@Transient
	private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
		override fun c(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
			put("input", input)
		}

		override fun b(): v8.d_2 = object : v8.d_2 {
			override fun a(writer: v8.e_2) {
				writer.c("input", input.marshaller())
			}
		}
	}

	data class Data(val setOutOfHoursDefaultVoicemailGreeting: SetOutOfHoursDefaultVoicemailGreeting) : t8.m_2.a_2 {

		class DataMapper : v8.i_2<Data> {

			/**
			 * The field is declared non-optional. A null result throws, and a reader result of
			 * another type fails the cast.
			 */
			override fun a(reader: k9.a_2): Data = Data(
				setOutOfHoursDefaultVoicemailGreeting = reader.f(RESPONSE_FIELDS[0], CallPayloadReader)!! as SetOutOfHoursDefaultVoicemailGreeting
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2(7, "setOutOfHoursDefaultVoicemailGreeting", "setOutOfHoursDefaultVoicemailGreeting",
					com.revenuecat.purchases.subscriberattributes.a_2.d("input",
						mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	data class SetOutOfHoursDefaultVoicemailGreeting(
		val __typename: String,
		val voicemailGreeting: VoicemailGreeting
	) {

		companion object {

			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.h("voicemailGreeting", "voicemailGreeting", null, false)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "ebb1cd8e11ceb88de934650b7677413d26e9bccae9c846f34255ee1d45319c7b"

		/**
		 * The query aliases enabled as isEnabledForMissedCalls. The response field table relies on
		 * that alias, so the two must change together.
		 */
		val QUERY_DOCUMENT: String = d2.t_2.o(("mutation setOutOfHoursVoicemailGreeting(\$input: SetOutOfHoursDefaultVoicemailGreetingInput!) {\n  setOutOfHoursDefaultVoicemailGreeting(input: " + "\$input" + ") {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n      isEnabledForMissedCalls: enabled\n      isEnabledForWorkingHours\n    }\n  }\n}"))
	}

	object OPERATION_NAME : t8.n_2 {

		override fun name(): String = "setOutOfHoursVoicemailGreeting"
	}

	/**
	 * Only id may be null. Both flags are required booleans.
	 */
	data class VoicemailGreeting(
		val __typename: String,
		val id: String?,
		val isEnabledForMissedCalls: Boolean,
		val isEnabledForWorkingHours: Boolean
	) {

		companion object {

			/**
			 * Each entry's first name is the JSON key, and the second is the schema field. For
			 * example, the key isEnabledForMissedCalls is read from the schema field enabled.
			 */
			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", true),
				t8.q_2.b_2.a("isEnabledForMissedCalls", "enabled", false),
				t8.q_2.b_2.a("isEnabledForWorkingHours", "isEnabledForWorkingHours", false)
			)
		}
	}
}
