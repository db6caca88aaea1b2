package app.graphql

import app.input.UpdateCustomerInput
import conversation.CustomerFragment
import conversation.InvalidContactsPayload

/**
 * Sends one UpdateCustomerInput under the variable name "input". d() returns the response Data
 * unchanged.
 */
data class UpdateCustomerMutation(val input: UpdateCustomerInput) :
    t8.l_2<UpdateCustomerMutation.Data, UpdateCustomerMutation.Data, t8.m_2.b_2> {
    /**
     * Transient keeps the variables wrapper, which holds a reference back to this mutation, out of
     * Java serialization of the data class.
     */
    @Transient
    val variables: t8.m_2.b_2 = OperationVariables(this)

    /**
     * Fixed 64-character hex identifier for this operation, returned as a constant next to the
     * query text.
     */
    override fun a(): String = "261a0d036496f89192bc8158aef5bd399c08619edf36334ae2df5cd1d4a349ce"

    override fun c(): String = query

    override fun d(data: Data): Data = data

    override fun e(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 =
        com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersist, withQuery)

    override fun f(): t8.m_2.b_2 = variables

    override fun name(): t8.n_2 = operationName

    class OperationVariables(private val mutation: UpdateCustomerMutation) : t8.m_2.b_2() {

        /**
         * A new map is built on each call. It holds only the "input" key, which matches the $input
         * variable declared in the query.
         */
        override fun c(): Map<String, Any?> {
            val result =
                mutableMapOf<String, Any?>()
            result["input"] = mutation.input
            return result
        }

        override fun b(): v8.d_2 {
            return InputMarshaller(mutation)
        }

        class InputMarshaller(private val mutation: UpdateCustomerMutation) : v8.d_2 {
            override fun a(writer: v8.e_2) {
                // The key must match the query variable name and the "variableName" entry in
                // Data.fields. Otherwise the input is sent under an unused name.
                writer.c("input", mutation.input.a())
            }
        }
    }


    companion object {
        val operationName: t8.n_2 = object : t8.n_2 {
            override fun name(): String = "updateCustomer"
        }

        /**
         * $input is declared non-null (UpdateCustomerInput!), so an input must always be sent.
         * Both fragments are defined after the operation. trimMargin removes each line's leading
         * indentation up to and including "|".
         */
        val query: String = d2.t_2.o(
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

    override fun b(): v8.i_2<Data> = DataMapper

    object DataMapper : v8.i_2<Data> {
        /**
         * The !! throws a NullPointerException when the updateCustomer result is null, instead of
         * building Data.
         */
        override fun a(reader: k9.a_2): Data = Data(
            updateCustomer = reader.f(Data.fields[0], UpdateCustomerReader)!! as UpdateCustomer,
        )
    }

    data class Data(
        val updateCustomer: UpdateCustomer
    ) : t8.m_2.a_2 {
        companion object {
            /**
             * The argument map binds the field's "input" argument to the operation variable named
             * "input".
             */
            val fields: Array<t8.q_2> = arrayOf(
                t8.q_2(
                    7,
                    "updateCustomer",
                    "updateCustomer",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }

        override fun toString(): String = "Data(updateCustomer=$updateCustomer)"
    }

    /**
     * customer is required. invalidContacts may be null as a whole, and its entries may be null
     * too, which matches the true flag in its field entry.
     */
    data class UpdateCustomer(
        val __typename: String,
        val customer: Customer,
        val invalidContacts: List<InvalidContact?>?
    ) {
        companion object {
            val fields: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.h("customer", "customer", null, false),
                t8.q_2.b_2.g("invalidContacts", "invalidContacts", true)
            )
        }
    }

    data class Customer(
        val __typename: String,
        val fragments: Customer.Fragments
    ) {
        companion object {
            val fields: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.i("__typename", "__typename", false)
            )
        }

        data class Fragments(
            val customerFragment: CustomerFragment
        ) {
            companion object {
                val fields: Array<t8.q_2> = arrayOf(
                    t8.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    data class InvalidContact(
        val __typename: String,
        val fragments: InvalidContact.Fragments
    ) {
        companion object {
            val fields: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.i("__typename", "__typename", false)
            )
        }

        data class Fragments(
            val invalidContactsPayload: InvalidContactsPayload
        ) {
            companion object {
                val fields: Array<t8.q_2> = arrayOf(
                    t8.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }
}
