/*
 * Defines the unblockCustomer GraphQL mutation, which takes a single customerId string. The
 * variables object writes customerId through an InputFieldWriter and also returns it in a
 * one-entry map. composeRequestBody passes the operation to OperationRequestBodyComposer.
 * responseFieldMapper reads the root unblockCustomer object and casts what InvalidUserReader
 * returns into UnblockCustomerResult, which holds the typename and id.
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
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

class UnblockCustomerMutation(val customerId: String) : Mutation<UnblockCustomerMutation.UnblockCustomerData, UnblockCustomerMutation.UnblockCustomerData, Operation.Variables>, OperationDefaults<UnblockCustomerMutation.UnblockCustomerData, UnblockCustomerMutation.UnblockCustomerData, Operation.Variables> {

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            val companionField = InputFieldMarshaller.Companion
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // customerId is written as a plain string because the document declares
                    // $customerId as String!, not ID.
                    writer.writeString("customerId", this@UnblockCustomerMutation.customerId)
                }
            }
        }

        // A new map is built on each call; with customerId "c1" it returns {customerId=c1}.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["customerId"] = this@UnblockCustomerMutation.customerId
            return linkedHashMap
        }
    }

    data class UnblockCustomerData(
        val unblockCustomer: UnblockCustomerResult
    ) : Operation.Data, ResponseData {
        public companion object {
            /**
             * The argument map binds the field's customerId argument to the customerId variable,
             * as unblockCustomer(customerId: $customerId) does in the document.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("unblockCustomer", "unblockCustomer", mapOf("customerId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "customerId"
                    )), false, emptyList())
            )
        }

        /**
         * These explicit equals and hashCode use only unblockCustomer, the same single property a
         * data class would use for them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnblockCustomerData) return false
            if (unblockCustomer != other.unblockCustomer) return false
            return true
        }

        override fun hashCode(): Int {
            return unblockCustomer.hashCode()
        }

        override fun toString(): String {
            return "Data(unblockCustomer=$unblockCustomer)"
        }
    }

    data class UnblockCustomerResult(
        val typename: String,
        val id: String
    ) {
        public companion object {
            /**
             * id is read as the custom scalar CustomType.ID, but UnblockCustomerResult stores it
             * as a String.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }

        override fun toString(): String {
            return "UnblockCustomer(__typename=$typename, id=$id)"
        }
    }

    public companion object {
        /**
         * minify runs once when the class initializes; the \$ escape stops Kotlin from treating
         * $customerId as a string template.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation unblockCustomer(\$customerId: String!) {\n  unblockCustomer(customerId: \$customerId) {\n    __typename\n    id\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            public override fun name(): String {
                return "unblockCustomer"
            }
        }
    }

    public override fun operationId(): String {
        return "7bdcfcbecbec28a1f5506b49875e019fad2e9e4c151ba861fae221eb701b343f"
    }

    public override fun responseFieldMapper(): ResponseFieldMapper<UnblockCustomerData> {
        val companionField = ResponseFieldMapper.Companion
        return object : ResponseFieldMapper<UnblockCustomerData> {
            public override fun map(responseReader: ResponseReader): UnblockCustomerData {
                // The !! throws NullPointerException when the reader yields null, and the cast
                // throws ClassCastException for any type other than UnblockCustomerResult.
                return UnblockCustomerData(responseReader.readObject(UnblockCustomerData.RESPONSE_FIELDS[0], InvalidUserReader)!! as UnblockCustomerResult)
            }
        }
    }

    public override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    public override fun wrapData(data: UnblockCustomerData?): UnblockCustomerData? {
        return data
    }

    public override fun composeRequestBody(z: Boolean, z2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters)
    }

    public override fun variables(): Operation.Variables {
        return variables
    }

    public override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Two mutations are equal exactly when their customerId strings are equal, and hashCode uses
     * customerId alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnblockCustomerMutation) return false
        if (customerId != other.customerId) return false
        return true
    }

    override fun hashCode(): Int {
        return customerId.hashCode()
    }

    override fun toString(): String {
        return "UnblockCustomerMutation(customerId=$customerId)"
    }
}
