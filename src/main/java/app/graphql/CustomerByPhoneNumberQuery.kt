/*
 * Defines the GraphQL query that looks up a customer by phone number and parses the answer into
 * Data. The variables come from PhoneNumberVariables, built over this instance. The response
 * mapper reads the optional root object, then its __typename, then the CustomerFragment through
 * CustomerFragment.Mapper. Through that fragment, QUERY_DOCUMENT selects the customer's names,
 * company, notes, contacts and postal address.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.CustomerFragment

/**
 * The customer whose contact has this phone number, as seen from the phone number phoneNumberId
 * (left out when absent). A number that belongs to no customer gives a null customerByPhoneNumber.
 */
data class CustomerByPhoneNumberQuery(
    val phoneNumberId: Input<String>,
    val phoneNumber: String
) : Query<CustomerByPhoneNumberQuery.Data, CustomerByPhoneNumberQuery.Data, Operation.Variables>,
    OperationDefaults<CustomerByPhoneNumberQuery.Data, CustomerByPhoneNumberQuery.Data, Operation.Variables> {

    @Transient
    private val variables = PhoneNumberVariables(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The root is read without !!, so a null readObject result gives Data(null). Once the object
     * exists, __typename and the fragment are required, and a null in either throws
     * NullPointerException.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { customer ->
            CustomerByPhoneNumber(
                customer.readString(CustomerByPhoneNumber.FIELDS[0])!!,
                CustomerByPhoneNumber.Fragments(
                    customer.readFragment(CustomerByPhoneNumber.Fragments.FIELDS[0]) { fragment ->
                        CustomerFragment.Mapper.read(fragment)
                    }!!
                )
            )
        })
    }

    data class Data(val customerByPhoneNumber: CustomerByPhoneNumber?) : Operation.Data, ResponseData {
        companion object {
            /**
             * Both arguments refer to variables by name. phoneNumberId is declared as a nullable
             * ID in the document, and the field is marked optional (true).
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("customerByPhoneNumber", "customerByPhoneNumber", mapOf(
                    "phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber"),
                    "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to "phoneNumberId")
                ), true, null)
            )
        }
    }

    data class CustomerByPhoneNumber(val __typename: String, val fragments: Fragments) {
        /**
         * Wraps the parsed CustomerFragment. Its FIELDS entry is a fragment field keyed on
         * __typename, and that is the field passed to readFragment.
         */
        data class Fragments(val customerFragment: CustomerFragment) {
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

    companion object {
        const val OPERATION_ID: String = "f5626109dc6f3f024a4df77e52364a6f49fe44e44586192c91d65e1ac39c16b4"

        /**
         * The \$ escapes stop Kotlin from interpolating $phoneNumber and $phoneNumberId inside the
         * document text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query customerByPhoneNumber(\$phoneNumber: String!, \$phoneNumberId: ID) {\n  customerByPhoneNumber(phoneNumber: \$phoneNumber, phoneNumberId: \$phoneNumberId) {\n    __typename\n    ...CustomerFragment\n  }\n}\nfragment CustomerFragment on Customer {\n  __typename\n  id\n  nodeId\n  givenName\n  familyName\n  company\n  dateOfBirth\n  notes\n  website\n  isBlocked\n  customerContacts {\n    __typename\n    id\n    identityDisplay\n    identity\n    label\n    medium\n    isBlocked\n  }\n  address {\n    __typename\n    addressLine1\n    addressLine2\n    townOrCity\n    countyOrState\n    postalOrZipcode\n    countryOrRegion\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "customerByPhoneNumber"
        }
    }
}
