/*
 * Defines the AccountDetails GraphQL query, which takes no variables and fetches the current user,
 * their optional business and a list of time zone strings. OPERATION_DEFINITION holds the minified
 * document, and the FIELDS arrays on Me, Business and Data describe the response shape.
 * responseFieldMapper hands parsing to AccountDetailsMapper, which reads fields by index into
 * those arrays, so the document, the arrays and the data-class constructors must list fields in
 * the same order.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

class AccountDetailsQuery : Query<AccountDetailsQuery.Data, AccountDetailsQuery.Data, Operation.Variables>, OperationDefaults<AccountDetailsQuery.Data, AccountDetailsQuery.Data, Operation.Variables> {
	override fun operationId(): String {
		return "ebccc646c139ea67dadf527cea0fe8ad2461c0af17db6315feebadf6e3c6ab4e"
	}

	override fun queryDocument(): String {
		return OPERATION_DEFINITION
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return Operation.EMPTY_VARIABLES
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		// Each call returns a fresh AccountDetailsMapper, which holds no fields.
		return AccountDetailsMapper()
	}

	override fun wrapData(data: Data?): Data? {
		// Data is both the raw and the wrapped type, so the parsed value, null included, passes
		// through unchanged.
		return data
	}

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		// Apollo's composer builds the body from this operation's id, document, name and
		// variables, and the two flags select what is included.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	data class Me(
		val __typename: String,
		val fullName: String? = null,
		val email: String,
		val phoneNumberDisplay: String? = null,
		val business: Business? = null
	) {
		companion object {
			/**
			 * The boolean in each factory call marks the field as optional; it matches the
			 * nullable constructor parameters, and AccountDetailsMapper applies !! exactly to the
			 * entries marked false.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("fullName", "fullName", null, true, null),
				ResponseField.forString("email", "email", null, false, null),
				ResponseField.forString("phoneNumberDisplay", "phoneNumberDisplay", null, true, null),
				ResponseField.forObject("business", "business", null, true, null)
			)
		}
	}

	data class Business(
		val __typename: String,
		val name: String? = null,
		val phoneNumber: String? = null,
		val countryCode: String,
		val timeZone: String
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
				ResponseField.forString("countryCode", "countryCode", null, false, null),
				ResponseField.forString("timeZone", "timeZone", null, false, null)
			)
		}
	}

	/**
	 * me and timeZones are both required, so a response missing either fails in
	 * AccountDetailsMapper rather than producing a partial Data.
	 */
	data class Data(
		val me: Me,
		val timeZones: List<String>
	) : Operation.Data, ResponseData {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("me", "me", null, false, null),
				ResponseField.forList("timeZones", "timeZones", null, false, null)
			)
		}
	}

	companion object {
		/**
		 * The document is minified once, when the companion is initialised. Its selection order
		 * matches the FIELDS arrays and the mapper's index reads.
		 */
		val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("query AccountDetails {\n" +
		"  me {\n" +
		"    __typename\n" +
		"    fullName\n" +
		"    email\n" +
		"    phoneNumberDisplay\n" +
		"    business {\n" +
		"      __typename\n" +
		"      name\n" +
		"      phoneNumber\n" +
		"      countryCode\n" +
		"      timeZone\n" +
		"    }\n" +
		"  }\n" +
		"  timeZones\n" +
		"}")

		/**
		 * Matches the name after query in OPERATION_DEFINITION.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "AccountDetails"
			}
		}
	}
}
