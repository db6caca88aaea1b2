package app.graphql

import app.codec.NamedOperation
import app.codec.Operation
import app.codec.Query
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.input.CreateCustomersInput
import app.mapping.InputFieldMarshaller
import app.mapping.InputFieldWriter
import app.mapping.ResponseFieldMapper
import app.platform.Documents
import app.reading.DataReader
import app.serial.Marshaller
import com.raltafen.chalkboard.type.CustomerImportFailureType
import conversation.CustomerFragment
import conversation.InvalidContactsPayload
import kotlin.jvm.Transient

/**
 * Imports a batch of customers described by one CreateCustomersInput. The response reports how
 * many were imported, the imported customers, and each rejected customer with its failure reason.
 */
data class CreateCustomersMutation(
    val input: CreateCustomersInput,
) : Query<CreateCustomersMutation.Data> {

    /**
     * Fixed constant, not derived from QUERY_DOCUMENT in this class, so editing the document does
     * not change it.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity: the parsed data is returned as is, and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every call returns the same variablesBuilder instance, built once per mutation.
     */
    override fun variables(): Operation.Variables = variablesBuilder

    /**
     * A fresh parser per call; it keeps no state between responses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreateCustomersDataParser()

    override fun name(): NamedOperation = OPERATION_NAME

    /**
     * Forwards this mutation with the adapters and both flags unchanged; the argument order
     * differs from this method's parameter order.
     */
    override fun responseFields(
        withOptional: Boolean,
        withNull: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Marshaller = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, withOptional, withNull)

    data class Data(
        val createCustomers: CreateCustomers,
    ) : Operation.Data {

        companion object {
            /**
             * Mappers read these arrays by index, so each entry's position must stay in step with
             * its reader; createCustomers is entry 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField(
                    type = ResponseField.Type.OBJECT,
                    responseName = "createCustomers",
                    fieldName = "createCustomers",
                    // the "input" argument is bound to the $input variable
                    arguments = com.revenuecat.purchases.subscriberattributes.a_2.d(
                        "input", mapOf("kind" to "Variable", "variableName" to "input")
                    ),
                    conditions = emptyList(),
                    optional = false
                )
                ,
            )
        }
    }

    /**
     * importedCustomers may be null; invalidCustomers is non-null and optional = false, so its
     * absence cannot be represented here.
     */
    data class CreateCustomers(
        val __typename: String,
        val numberOfImportedCustomers: Int,
        val importedCustomers: List<ImportedCustomer>?,
        val invalidCustomers: List<InvalidCustomer>,
    ) {
        companion object {
            /**
             * Entry order follows the constructor and the selection in QUERY_DOCUMENT: __typename,
             * count, imported, invalid.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.integer(
                    responseName = "numberOfImportedCustomers",
                    fieldName = "numberOfImportedCustomers",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.list(
                    responseName = "importedCustomers",
                    fieldName = "importedCustomers",
                    optional = true,
                ),
                ResponseField.ResponseFieldFactory.list(
                    responseName = "invalidCustomers",
                    fieldName = "invalidCustomers",
                    optional = false,
                ),
            )
        }
    }

    /**
     * One successfully imported customer; its customer object carries the full CustomerFragment
     * selection.
     */
    data class ImportedCustomer(
        val __typename: String,
        val customer: Customer,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.obj(
                    responseName = "customer",
                    fieldName = "customer",
                    field = null,
                    optional = false,
                ),
            )
        }
    }

    /**
     * One rejected customer. Only names are selected for it, reasonForFailure is required, and
     * invalidContacts may be null.
     */
    data class InvalidCustomer(
        val __typename: String,
        val customer: Customer1,
        val reasonForFailure: CustomerImportFailureType,
        val invalidContacts: List<InvalidContact>?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.obj(
                    responseName = "customer",
                    fieldName = "customer",
                    field = null,
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.enumeration(
                    responseName = "reasonForFailure",
                    fieldName = "reasonForFailure",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.list(
                    responseName = "invalidContacts",
                    fieldName = "invalidContacts",
                    optional = true,
                ),
            )
        }
    }

    data class Customer(
        val __typename: String,
        val fragments: Fragments,
    ) {
        /**
         * The single FRAGMENT entry is keyed on __typename, matching the ...CustomerFragment
         * spread under importedCustomers.customer.
         */
        data class Fragments(
            val customerFragment: CustomerFragment,
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        conditions = emptyList(),
                        optional = false
                    )
                    ,
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
            )
        }
    }

    /**
     * Reduced customer shape for rejected rows: both names are nullable, so a rejected customer
     * may have neither.
     */
    data class Customer1(
        val __typename: String,
        val givenName: String?,
        val familyName: String?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.string(
                    responseName = "givenName",
                    fieldName = "givenName",
                    optional = true,
                ),
                ResponseField.ResponseFieldFactory.string(
                    responseName = "familyName",
                    fieldName = "familyName",
                    optional = true,
                ),
            )
        }
    }

    /**
     * One rejected contact of an invalid customer, carried as the InvalidContactsPayload fragment.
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
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        conditions = emptyList(),
                        optional = false
                    )
                    ,
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
                ResponseField.ResponseFieldFactory.string(
                    responseName = "__typename",
                    fieldName = "__typename",
                    optional = false,
                ),
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "5440f829b2ab3614249026988925825d464baa728a43b9f78b0e17885e6065b6"

        /**
         * Fragment definitions follow the mutation because GraphQL requires every spread to be
         * defined in the same document. ${'$'} yields a literal dollar inside the raw string, and
         * trimMargin strips the | margins before normalizing.
         */
        val QUERY_DOCUMENT: String = Documents.normalize("""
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
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: NamedOperation = object : NamedOperation {
            override fun name(): String = "createCustomers"
        }
    }

    class InputVariablesWriter(
        private val mutation: CreateCustomersMutation,
    ) : InputFieldMarshaller {
        override fun writeTo(writer: InputFieldWriter) {
            // The whole input object is written under the single variable name used by the
            // document, through the input's own marshaller.
            writer.writeObject("input", mutation.input.marshaller())
        }
    }

    class CreateCustomersDataParser : ResponseFieldMapper<Data> {
        /**
         * createCustomers is forced with !!, so a response lacking it throws NullPointerException
         * instead of yielding partial data.
         */
        override fun invoke(reader: DataReader): Data = with(reader) {
            Data(
                createCustomers = readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    CreateCustomersImpl.Mapper().map(reader)
                }!!
            )
        }
    }

    /**
     * Excluded from Java serialization; the anonymous object captures this mutation to build its
     * writer.
     */
    @Transient
    private val variablesBuilder: Operation.Variables = object : Operation.Variables() {
        // One entry, keyed by the same name InputVariablesWriter writes.
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("input" to input)

        override fun marshaller(): InputFieldMarshaller = InputVariablesWriter(this@CreateCustomersMutation)
    }
}
