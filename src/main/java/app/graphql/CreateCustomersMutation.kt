/*
 * Defines an Apollo GraphQL mutation that sends one CreateCustomersInput variable and reads the
 * createCustomers result into nested data classes. The companion supplies the operation id, the
 * minified query document and the operation name. variablesBuilder exposes the input, and its
 * marshaller writes it under the "input" key. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On the response side, responseFieldMapper returns a
 * CreateCustomersDataParser that reads the single createCustomers object through
 * Data.RESPONSE_FIELDS. Each nested class has its own RESPONSE_FIELDS array, whose optional flags
 * match which of its properties are nullable.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.CreateCustomersInput
import com.raltafen.chalkboard.type.CustomerImportFailureType
import conversation.CustomerFragment
import conversation.InvalidContactsPayload
import kotlin.jvm.Transient

/**
 * As a data class, two mutations built from equal inputs are equal, and the single variable is
 * fixed at construction.
 */
data class CreateCustomersMutation(
    val input: CreateCustomersInput,
) : Mutation<CreateCustomersMutation.Data, CreateCustomersMutation.Data, Operation.Variables>, OperationDefaults<CreateCustomersMutation.Data, CreateCustomersMutation.Data, Operation.Variables> {

    /**
     * Returns the shared constant, so every instance reports the same id whatever its input.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type parameter, so the parsed value is returned
     * unchanged and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variablesBuilder object created with this instance, so repeated calls share
     * it.
     */
    override fun variables(): Operation.Variables = variablesBuilder

    /**
     * A fresh parser is made on each call; it keeps no state between responses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreateCustomersDataParser()

    override fun name(): OperationName = OPERATION_NAME

    /**
     * OperationRequestBodyComposer builds the body from this operation's query document, name and
     * variables; the two flags and the scalar adapters are passed through untouched.
     */
    override fun composeRequestBody(
        withOptional: Boolean,
        withNull: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, withOptional, withNull, scalarTypeAdapters)

    /**
     * Root of the response, with one required field. The parser reads it by index 0 of
     * RESPONSE_FIELDS, so reordering this array would make the parser read the wrong field.
     */
    data class Data(
        val createCustomers: CreateCustomers,
    ) : Operation.Data, ResponseData {

        companion object {
            /**
             * The field is marked non-optional, and the parser's !! turns a missing value into a
             * NullPointerException rather than a Data with a null field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forObject("createCustomers", "createCustomers", null, false, emptyList())
                ,
            )
        }
    }

    /**
     * numberOfImportedCustomers comes from the server as its own field and is not counted from
     * importedCustomers. importedCustomers may be null, while invalidCustomers is required but may
     * be an empty list.
     */
    data class CreateCustomers(
        val __typename: String,
        val numberOfImportedCustomers: Int,
        val importedCustomers: List<ImportedCustomer>?,
        val invalidCustomers: List<InvalidCustomer>,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("numberOfImportedCustomers", "numberOfImportedCustomers", null, false, null),
                ResponseField.forList("importedCustomers", "importedCustomers", null, true, null),
                ResponseField.forList("invalidCustomers", "invalidCustomers", null, false, null),
            )
        }
    }

    /**
     * One successful row, whose customer carries the full CustomerFragment selection.
     */
    data class ImportedCustomer(
        val __typename: String,
        val customer: Customer,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("customer", "customer", null, false, null),
            )
        }
    }

    /**
     * One rejected row. Its customer uses the narrower Customer1 type because the query selects
     * only the two name fields here. reasonForFailure is read as an enum, and invalidContacts may
     * be null.
     */
    data class InvalidCustomer(
        val __typename: String,
        val customer: Customer1,
        val reasonForFailure: CustomerImportFailureType,
        val invalidContacts: List<InvalidContact>?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("customer", "customer", null, false, null),
                ResponseField.forEnum("reasonForFailure", "reasonForFailure", null, false, null),
                ResponseField.forList("invalidContacts", "invalidContacts", null, true, null),
            )
        }
    }

    /**
     * The customer's fields are reached through Fragments.customerFragment rather than stored
     * directly on this class.
     */
    data class Customer(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val customerFragment: CustomerFragment,
        ) {
            companion object {
                /**
                 * The fragment entry is declared with an empty condition list, so no type
                 * conditions are attached to it.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                    ,
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
        }
    }

    /**
     * Both name fields are optional, so a rejected row may carry neither a given name nor a family
     * name.
     */
    data class Customer1(
        val __typename: String,
        val givenName: String?,
        val familyName: String?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("givenName", "givenName", null, true, null),
                ResponseField.forString("familyName", "familyName", null, true, null),
            )
        }
    }

    /**
     * Wraps the InvalidContactsPayload fragment for a contact rejected within a failed customer.
     */
    data class InvalidContact(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val invalidContactsPayload: InvalidContactsPayload,
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                    ,
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(); being a constant, it does not change when
         * QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID: String =
                "5440f829b2ab3614249026988925825d464baa728a43b9f78b0e17885e6065b6"

        /**
         * Minified once, when the companion is initialised. ${'$'} yields a literal dollar sign
         * for the GraphQL variable, and trimMargin strips everything up to each leading bar. Both
         * fragment definitions must stay in the text, because the selection spreads
         * ...CustomerFragment and ...InvalidContactsPayload.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
              |mutation createCustomers(${'$'}input: CreateCustomersInput!) {
              |  createCustomers(input: ${'$'}input) {
              |    __typename
              |    numberOfImportedCustomers
              |    importedCustomers {
              |      __typename
              |      customer {
              |        __typename
              |        ...CustomerFragment
              |      }
              |    }
              |    invalidCustomers {
              |      __typename
              |      customer {
              |        __typename
              |        givenName
              |        familyName
              |      }
              |      reasonForFailure
              |      invalidContacts {
              |        __typename
              |        ...InvalidContactsPayload
              |      }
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
              |}
            """.trimMargin())

        /**
         * Matches the operation name written in QUERY_DOCUMENT, "createCustomers".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createCustomers"
        }
    }

    /**
     * Writes the mutation's input under the key "input", matching $input in the document, and
     * delegates field-by-field writing to the input's own marshaller.
     */
    class InputVariablesWriter(
        private val mutation: CreateCustomersMutation,
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeObject("input", mutation.input.marshaller())
        }
    }

    class CreateCustomersDataParser : ResponseFieldMapper<Data> {
        /**
         * ConnectionReader's result is cast to CreateCustomers, so any other returned type fails
         * with ClassCastException. A null object fails at the !! instead.
         */
        override fun map(reader: ResponseReader): Data = with(reader) {
            Data(
                createCustomers = readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    ConnectionReader(reader) as CreateCustomers
                }!!
            )
        }
    }

    /**
     * kotlin.jvm.Transient keeps this field out of Java serialization. The object is built when
     * the mutation is constructed and captures the outer instance.
     */
    @Transient
    private val variablesBuilder: Operation.Variables = object : Operation.Variables() {
        // Builds a new single-entry map on every call, holding only "input".
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("input" to input)

        // A new writer is created per call, bound to the enclosing mutation rather than to this
        // Variables object.
        override fun marshaller(): InputFieldMarshaller = InputVariablesWriter(this@CreateCustomersMutation)
    }
}
