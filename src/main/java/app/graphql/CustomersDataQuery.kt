/*
 * Describes one Apollo query for a page of customers. Optional filter, search text and page token
 * become the request variables, and responseFieldMapper reads the reply into Data, CustomersData
 * and CustomerNode. Each node's customer fields arrive through the spread CustomerFragment and are
 * parsed by CustomerFragment.Mapper. The companion holds the operation id, the minified document
 * and the name, which the Operation methods return unchanged. To page, pass a returned
 * CustomersData.pageToken as the next query's pageToken.
 */
package app.graphql

import app.input.CustomerFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.CustomerFragment

/**
 * One page of customers, filtered and searched; pageToken continues where the previous page
 * ended. Absent variables are left out of the request.
 */
data class CustomersDataQuery(
    val filter: Input<CustomerFilterInput> = Input.absent(),
    val search: Input<String> = Input.absent(),
    val pageToken: Input<String> = Input.absent()
) : Query<CustomersDataQuery.Data, CustomersDataQuery.Data, Operation.Variables>,
    OperationDefaults<CustomersDataQuery.Data, CustomersDataQuery.Data, Operation.Variables> {

    /**
     * The field is transient, so Java serialization skips it. Because it is declared in the body
     * rather than the constructor, it also plays no part in the data class's equals, hashCode and
     * copy.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Only defined inputs become entries, kept in the order filter, search, pageToken. For
        // example, a query built with only search set to "ann" yields the single entry search to
        // "ann". A defined input whose value is null is still put, as an explicit null.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
            if (filter.defined) put("filter", filter.value)
            if (search.defined) put("search", search.value)
            if (pageToken.defined) put("pageToken", pageToken.value)
        }

        // Writes the same defined inputs as valueMap. The filter object is written through its own
        // marshaller, or as null when its value is null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (filter.defined) writer.writeObject("filter", filter.value?.marshaller())
            if (search.defined) writer.writeString("search", search.value)
            if (pageToken.defined) writer.writeString("pageToken", pageToken.value)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * customersData may be null, and so may its nodes list. __typename, each list element and each
     * node's fragment are required and throw NullPointerException when null. Fields are read in
     * FIELDS order: __typename, endOfPage, nodes, pageToken.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { customers ->
            CustomersData(
                customers.readString(CustomersData.FIELDS[0])!!,
                customers.readBoolean(CustomersData.FIELDS[1]),
                customers.readList(CustomersData.FIELDS[2]) { item ->
                    item.readObject { node ->
                        CustomerNode(
                            node.readString(CustomerNode.FIELDS[0])!!,
                            CustomerNode.Fragments(
                                node.readFragment(CustomerNode.Fragments.FIELDS[0]) { fragment ->
                                    CustomerFragment.Mapper.read(fragment)
                                }!!
                            )
                        )
                    }
                }?.map { it!! },
                customers.readString(CustomersData.FIELDS[3])
            )
        })
    }

    data class Data(val customersData: CustomersData?) : Operation.Data, ResponseData {
        companion object {
            /**
             * Each argument of customersData refers to the operation variable of the same name.
             * The field is declared optional, matching the nullable customersData property.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("customersData", "customersData", mapOf(
                    "filter" to mapOf("kind" to "Variable", "variableName" to "filter"),
                    "search" to mapOf("kind" to "Variable", "variableName" to "search"),
                    "pageToken" to mapOf("kind" to "Variable", "variableName" to "pageToken")
                ), true, null)
            )
        }
    }

    /**
     * endOfPage is true on the last page; nodes are the customers of this page; pageToken is the one the next
     * page is asked with.
     */
    data class CustomersData(
        val __typename: String,
        val endOfPage: Boolean?,
        val nodes: List<CustomerNode>?,
        val pageToken: String? = null
    ) {
        companion object {
            /**
             * Every field except __typename is marked optional, matching the nullable properties
             * of CustomersData.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("endOfPage", "endOfPage", null, true, null),
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forString("pageToken", "pageToken", null, true, null)
            )
        }
    }

    data class CustomerNode(val __typename: String, val fragments: Fragments) {
        data class Fragments(val customerFragment: CustomerFragment) {
            companion object {
                /**
                 * This is the entry that the response mapper passes to readFragment when it reads
                 * CustomerFragment for a node.
                 */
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

    companion object {
        const val OPERATION_ID: String = "a4624f636e70dc4c343c8d6ca51dbf737242b11c7edbf4dda5d065fee938c303"

        /**
         * The document is minified once, when the companion is initialized. The nodes selection
         * spreads CustomerFragment, whose definition follows in the same document, so the reply
         * carries the customer, contact and address fields that the fragment mapper reads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query customersData(\$filter: CustomerFilterInput, \$search: String, \$pageToken: String) {\n  customersData(filter: \$filter, search: \$search, pageToken: \$pageToken) {\n    __typename\n    endOfPage\n    pageToken\n    nodes {\n      __typename\n      ...CustomerFragment\n    }\n  }\n}\nfragment CustomerFragment on Customer {\n  __typename\n  id\n  nodeId\n  givenName\n  familyName\n  company\n  dateOfBirth\n  notes\n  website\n  isBlocked\n  customerContacts {\n    __typename\n    id\n    identityDisplay\n    identity\n    label\n    medium\n    isBlocked\n  }\n  address {\n    __typename\n    addressLine1\n    addressLine2\n    townOrCity\n    countyOrState\n    postalOrZipcode\n    countryOrRegion\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "customersData"
        }
    }
}
