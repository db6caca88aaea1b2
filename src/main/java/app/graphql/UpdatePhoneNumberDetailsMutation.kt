package app.graphql

import app.input.UpdatePhoneNumberDetailsInput
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Updates the details of a phone number.
 */
data class UpdatePhoneNumberDetailsMutation(
	val input: UpdatePhoneNumberDetailsInput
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

	data class Data(val updatePhoneNumberDetails: UpdatePhoneNumberDetails) : t8.m_2.a_2 {

		class DataMapper : v8.i_2<Data> {

			/**
			 * The field is declared non-optional. A null result throws, and a reader result of
			 * another type fails the cast.
			 */
			override fun a(reader: k9.a_2): Data = Data(
				updatePhoneNumberDetails = reader.f(RESPONSE_FIELDS[0], ChildReader)!! as UpdatePhoneNumberDetails
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2(7, "updatePhoneNumberDetails", "updatePhoneNumberDetails",
					com.revenuecat.purchases.subscriberattributes.a_2.d("input",
						mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	/**
	 * Unlike the greeting id, this id is declared non-nullable.
	 */
	data class PhoneNumber(
		val __typename: String,
		val id: String
	) {

		companion object {

			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "22d175248e754e69529e071f7378899c4e0451c2ef335e8bbef9ba650d117f0f"

		/**
		 * The dollar sign is escaped so Kotlin keeps $input as literal GraphQL text. The selection
		 * must match the RESPONSE_FIELDS tables.
		 */
		val QUERY_DOCUMENT: String = d2.t_2.o(("mutation updatePhoneNumberDetails(\$input: UpdatePhoneNumberDetailsInput!) {\n  updatePhoneNumberDetails(input: " + "\$input" + ") {\n    __typename\n    phoneNumber {\n      __typename\n      id\n    }\n  }\n}"))
	}

	object OPERATION_NAME : t8.n_2 {

		override fun name(): String = "updatePhoneNumberDetails"
	}

	data class UpdatePhoneNumberDetails(
		val __typename: String,
		val phoneNumber: PhoneNumber
	) {

		companion object {

			/**
			 * phoneNumber is a required nested object. Its fields come from
			 * PhoneNumber.RESPONSE_FIELDS.
			 */
			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.h("phoneNumber", "phoneNumber", null, false)
			)
		}
	}
}
