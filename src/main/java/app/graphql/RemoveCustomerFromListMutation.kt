package app.graphql

import app.input.RemoveCustomerFromListInput
import java.util.LinkedHashMap

/**
 * Removes a customer from a list. The response carries only the typename and a nullable removedAt.
 */
data class RemoveCustomerFromListMutation(
	val input: RemoveCustomerFromListInput
) : t8.l_2 {
	override fun a(): String = OPERATION_ID

	override fun c(): String = QUERY_DOCUMENT

	override fun f(): t8.m_2.b_2 = variables

	override fun name(): t8.n_2 = OPERATION_NAME

	/**
	 * A null payload returns null. A non-null payload of any other type throws ClassCastException.
	 */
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

	data class Data(val removeCustomerFromList: RemoveCustomerFromList) : t8.m_2.a_2 {

		class DataMapper : v8.i_2<Data> {

			/**
			 * The field is declared non-optional. A null result fails here with a
			 * NullPointerException.
			 */
			override fun a(reader: k9.a_2): Data = Data(
				removeCustomerFromList = reader.f(RESPONSE_FIELDS[0], CallStatusPayloadReader)!! as RemoveCustomerFromList
			)
		}

		companion object {

			// Single object field whose "input" argument is bound to the $input variable
			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2(7, "removeCustomerFromList", "removeCustomerFromList",
					com.revenuecat.purchases.subscriberattributes.a_2.d("input",
						mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
			)
		}
	}

	data class RemoveCustomerFromList(
		val __typename: String,
		val removedAt: String?
	) {

		companion object {

			val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.i("removedAt", "removedAt", true)
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "558b1be2eb26d6e4b3a9f236972ffddf039ad8c0a1808365cbfffbb2e400e21e"

		/**
		 * The dollar sign is escaped so Kotlin keeps $input as literal GraphQL text instead of
		 * interpolating it.
		 */
		val QUERY_DOCUMENT: String = d2.t_2.o(("mutation removeCustomerFromList(\$input: RemoveCustomerFromListInput!) {\n  removeCustomerFromList(input: " + "\$input" + ") {\n    __typename\n    removedAt\n  }\n}"))
	}

	object OPERATION_NAME : t8.n_2 {

		override fun name(): String = "removeCustomerFromList"
	}
}
