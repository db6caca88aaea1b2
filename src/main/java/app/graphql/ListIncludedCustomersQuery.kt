/*
 * Describes the listIncludedCustomers GraphQL query for the Apollo runtime: constructor values
 * become request variables, and DataMapper turns the response into Data, then Customers, then
 * PageInfo and Edge items, each Edge holding a Node with a CustomerFragment. Readers pick entries
 * from each FIELDS array by index, so the array order and the query text must change together.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import conversation.CustomerFragment
import okio.ByteString

/**
 * first and after are optional paging inputs; listId is required and selects which list's
 * customers are returned.
 */
data class ListIncludedCustomersQuery(
	val first: Input<Int>,
	val after: Input<String>,
	val listId: String
) : Query<ListIncludedCustomersQuery.Data, ListIncludedCustomersQuery.Data, Operation.Variables>, OperationDefaults<ListIncludedCustomersQuery.Data, ListIncludedCustomersQuery.Data, Operation.Variables> {
	@Transient
	private val operationVariables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap() : Map<String, Any?> {
			val builder = mutableMapOf<String, Any?>()
			// An undefined Input leaves its key out instead of sending null; for first = 20 with
			// after undefined, the map is {first=20, listId=...}.
			if (first.defined) builder["first"] = first.value
			if (after.defined) builder["after"] = after.value
			builder["listId"] = listId
			return builder
		}

		override fun marshaller() : InputFieldMarshaller {
			return InputFieldMarshaller {
				// Must write the same keys as valueMap; listId always goes out, encoded through
				// the ID scalar adapter.
				if (first.defined) {
					it.writeInt("first", first.value)
				}
				if (after.defined) {
					it.writeString("after", after.value)
				}
				it.writeCustom("listId", CustomType.ID, this@ListIncludedCustomersQuery.listId)
			}
		}
	}

	/**
	 * Fixed identifier for this operation; nothing in this class derives it from the document.
	 */
	override fun operationId() : String = "6e3051dfe67ce58903ecc34b40a9714c05d84cc372f55d3cbae3e6a47d5fee22"

	override fun responseFieldMapper() : ResponseFieldMapper<Data> = DataMapper()

	override fun queryDocument() : String = QUERY_DOCUMENT

	/**
	 * Unchecked cast: any other Operation.Data throws here; null is returned as null.
	 */
	override fun wrapData(data : Data?) : Data? = data as Data?

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	) : ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun variables() : Operation.Variables = operationVariables

	override fun name() : OperationName = OPERATION

	data class Node(
		val __typename: String,
		val fragments: Fragments
	) {
		data class Fragments(
			val customerFragment: CustomerFragment
		) {
			companion object {
				val FIELDS: Array<ResponseField> = arrayOf(
				    ResponseField.forFragment("__typename", "__typename", null)
				)
			}
		}

		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
		}
	}

	data class Edge(
		val __typename: String,
		val node: Node
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
		}
	}

	data class PageInfo(
		val __typename: String,
		val hasNextPage: Boolean,
		val endCursor: String?
	) {
		companion object {
			/**
			 * endCursor is the only nullable entry here; the true passed in its declaration marks
			 * it optional.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
				ResponseField.forString("endCursor", "endCursor", null, true, null)
			)
		}
	}

	data class Customers(
		val __typename: String,
		val pageInfo: PageInfo,
		val edges: List<Edge>?
	) {
		companion object {
			/**
			 * edges may be null while pageInfo is required, matching the nullable List in the
			 * constructor.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
				ResponseField.forList("edges", "edges", null, true, null)
			)
		}
	}

	data class Data(
		val customers: Customers
	) : Operation.Data, ResponseData {
		companion object {
			/**
			 * The arguments bind customers to the request variables by name; with listId = L1 the
			 * filter sent is {listId: {in: [L1]}}, a one-element list.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
			    ResponseField.forObject("customers", "customers", mapOf(
			            "first" to mapOf(
			                "kind" to "Variable",
			                "variableName" to "first"
			            ),
			            "after" to mapOf(
			                "kind" to "Variable",
			                "variableName" to "after"
			            ),
			            "filter" to mapOf("listId" to mapOf(
			                "in" to listOf(
			                    mapOf(
			                        "kind" to "Variable",
			                        "variableName" to "listId"
			                    )
			                )
			            ))
			        ), false, emptyList())
			)
		}
	}

	class DataMapper : ResponseFieldMapper<Data> {
		/**
		 * Reads the single customers field and casts the reader's result to Customers; any other
		 * result type throws ClassCastException.
		 */
		override fun map(responseReader : ResponseReader) : Data = Data(
			responseReader.readObject(Data.Companion.FIELDS[0], BillingDataReader) as Customers
		)
	}

	companion object {
		/**
		 * Minified once when the companion loads; the CustomerFragment definition is included
		 * because the node selection spreads it.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query listIncludedCustomers(\$first: Int, \$after: String, \$listId: ID!) {\n  customers(first: \$first, after: \$after, filter: {listId: {in: [\$listId]}}) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...CustomerFragment\n      }\n    }\n  }\n}\nfragment CustomerFragment on Customer {\n  __typename\n  id\n  nodeId\n  givenName\n  familyName\n  company\n  dateOfBirth\n  notes\n  website\n  isBlocked\n  customerContacts {\n    __typename\n    id\n    identityDisplay\n    identity\n    label\n    medium\n    isBlocked\n  }\n  address {\n    __typename\n    addressLine1\n    addressLine2\n    townOrCity\n    countyOrState\n    postalOrZipcode\n    countryOrRegion\n  }\n}")

		/**
		 * Must equal the operation name inside QUERY_DOCUMENT.
		 */
		val OPERATION: OperationName = object : OperationName {
			override fun name() : String = "listIncludedCustomers"
		}
	}
}
