/*
 * Defines the updateCustomer GraphQL mutation around one UpdateCustomerInput value. The input
 * reaches the request through OperationVariables, both as a value map and as a marshaller that
 * writes it as an object, and composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. The companion holds the minified document with the two fragments
 * it spreads. DataMapper reads the updateCustomer object through UpdateCustomerReader into Data,
 * and the nested classes mirror that response shape, each with its own ResponseField array.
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
import app.input.UpdateCustomerInput
import conversation.CustomerFragment
import conversation.InvalidContactsPayload

/**
 * As a data class, its equality and hashCode come only from input, so two mutations with equal
 * input compare equal.
 */
data class UpdateCustomerMutation(val input: UpdateCustomerInput) :
    Mutation<UpdateCustomerMutation.Data, UpdateCustomerMutation.Data, Operation.Variables>, OperationDefaults<UpdateCustomerMutation.Data, UpdateCustomerMutation.Data, Operation.Variables> {
    @Transient
    val variables: Operation.Variables = OperationVariables(this)

    override fun operationId(): String = "261a0d036496f89192bc8158aef5bd399c08619edf36334ae2df5cd1d4a349ce"

    override fun queryDocument(): String = query

    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQuery, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = operationName

    class OperationVariables(private val mutation: UpdateCustomerMutation) : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            val result =
                mutableMapOf<String, Any?>()
            // The key input matches the $input variable declared in the query document. A fresh
            // map is built on every call.
            result["input"] = mutation.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputMarshaller(mutation)
        }

        class InputMarshaller(private val mutation: UpdateCustomerMutation) : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Writes the input as a nested object under the same name, using the marshaller
                // that UpdateCustomerInput supplies itself.
                writer.writeObject("input", mutation.input.marshaller())
            }
        }
    }


    companion object {
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "updateCustomer"
        }

        /**
         * The ${"$"} template inserts a literal dollar sign, so $input is not taken as Kotlin
         * interpolation. The document also carries the definitions of CustomerFragment and
         * InvalidContactsPayload after the operation, so its spreads resolve.
         */
        val query: String = QueryDocumentMinifier.minify(
            """mutation updateCustomer(${"$"}input: UpdateCustomerInput!) {
  |  updateCustomer(input: ${"$"}input) {
  |    __typename
  |    customer {
  |      __typename
  |      ...CustomerFragment
  |    }
  |    invalidContacts {
  |      __typename
  |      ...InvalidContactsPayload
  |    }
  |  }
  |}
  |fragment CustomerFragment on Customer {
  |  __typename
  |  id
  |  nodeId
  |  givenName
  |  familyName
  |  company
  |  dateOfBirth
  |  notes
  |  website
  |  isBlocked
  |  customerContacts {
  |    __typename
  |    id
  |    identityDisplay
  |    identity
  |    label
  |    medium
  |    isBlocked
  |  }
  |  address {
  |    __typename
  |    addressLine1
  |    addressLine2
  |    townOrCity
  |    countyOrState
  |    postalOrZipcode
  |    countryOrRegion
  |  }
  |}
  |fragment InvalidContactsPayload on InvalidContactsPayload {
  |  __typename
  |  contact {
  |    __typename
  |    identity
  |    identityDisplay
  |    medium
  |    label
  |  }
  |  reasonForFailure {
  |    __typename
  |    type
  |    message
  |  }
  |}""".trimMargin()
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper

    object DataMapper : ResponseFieldMapper<Data> {
        /**
         * Reads Data.fields[0] with UpdateCustomerReader. A null result throws, and a result of
         * another type fails the cast to UpdateCustomer.
         */
        override fun map(reader: ResponseReader): Data = Data(
            updateCustomer = reader.readObject(Data.fields[0], UpdateCustomerReader)!! as UpdateCustomer,
        )
    }

    data class Data(
        val updateCustomer: UpdateCustomer
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The input argument refers to the request variable named input instead of an inline
             * value, and false marks the field as not optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updateCustomer", "updateCustomer", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, emptyList())
            )
        }

        override fun toString(): String = "Data(updateCustomer=$updateCustomer)"
    }

    /**
     * customer is required, while invalidContacts and each of its entries may be null, matching
     * the optional flag true on the list field below.
     */
    data class UpdateCustomer(
        val __typename: String,
        val customer: Customer,
        val invalidContacts: List<InvalidContact?>?
    ) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("customer", "customer", null, false, null),
                ResponseField.forList("invalidContacts", "invalidContacts", null, true, null)
            )
        }
    }

    data class Customer(
        val __typename: String,
        val fragments: Customer.Fragments
    ) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the CustomerFragment data: one value for the one fragment spread on customer in
         * the query.
         */
        data class Fragments(
            val customerFragment: CustomerFragment
        ) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    data class InvalidContact(
        val __typename: String,
        val fragments: InvalidContact.Fragments
    ) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the InvalidContactsPayload data spread on each invalidContacts entry in the query.
         */
        data class Fragments(
            val invalidContactsPayload: InvalidContactsPayload
        ) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }
}
