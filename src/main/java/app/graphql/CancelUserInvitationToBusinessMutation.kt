/*
 * Defines one GraphQL mutation that sends a single input object and gets back the number of
 * invitations it cancelled. The input appears twice under the same variable name: once written
 * through input.marshaller() and once as the raw object in valueMap(). composeRequestBody hands
 * this operation, with its document, name and variables, to OperationRequestBodyComposer. The
 * reply is parsed by CancelMutationResponseReader into Data, which wraps one
 * CancelUserInvitationToBusinessData. Two mutations are equal exactly when their inputs are equal.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.CancelUserInvitationToBusinessInput

class CancelUserInvitationToBusinessMutation(val input: CancelUserInvitationToBusinessInput) :
    Mutation<CancelUserInvitationToBusinessMutation.Data, CancelUserInvitationToBusinessMutation.Data, Operation.Variables>, OperationDefaults<CancelUserInvitationToBusinessMutation.Data, CancelUserInvitationToBusinessMutation.Data, Operation.Variables> {

    /**
     * Transient keeps this JVM field out of Java serialization. The object captures input, so both
     * methods always see this mutation's own input.
     */
    @Transient
    val variablesMarshaller: Operation.Variables = object : Operation.Variables() {
        // The key must equal the $cancelUserInvitationToBusinessInput variable declared in
        // QUERY_DOCUMENT and referenced in Data.FIELDS, or the value is sent under a name the
        // document never uses.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject(
                "cancelUserInvitationToBusinessInput",
                input.marshaller()
            )
        }

        // Uses the same key as the marshaller, but holds the input object itself rather than its
        // written form; LinkedHashMap keeps insertion order.
        override fun valueMap(): Map<String, Any> {
            return LinkedHashMap<String, Any>().apply {
                put("cancelUserInvitationToBusinessInput", input)
            }
        }
    }

    override fun operationId(): String {
        return "95ded093e294e8d0693dedefd48c5a231fcd302d10b3e41709e49458dc42ee79"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return CancelMutationResponseReader()
    }

    /**
     * Data is both the response type and the wrapped type, so it passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variablesMarshaller
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Only input is compared, which matches hashCode below, so equal inputs give equal mutations
     * and equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is CancelUserInvitationToBusinessMutation && input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CancelUserInvitationToBusinessMutation(" +
            "cancelUserInvitationToBusinessInput=" + input + ")"
    }

    /**
     * The result object is never null here, because CancelMutationResponseReader checks it with !!
     * before building Data.
     */
    class Data(val cancelUserInvitationToBusiness: CancelUserInvitationToBusinessData) : Operation.Data, ResponseData {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (cancelUserInvitationToBusiness != other.cancelUserInvitationToBusiness) return false
            return true
        }

        override fun hashCode(): Int {
            return cancelUserInvitationToBusiness.hashCode()
        }

        override fun toString(): String {
            return "Data(" +
                "cancelUserInvitationToBusiness=" + cancelUserInvitationToBusiness + ")"
        }

        companion object {
            /**
             * The arguments bind "input" to the variable by name, the false flag marks the field
             * as non-optional, and the list of conditions is empty.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("cancelUserInvitationToBusiness", "cancelUserInvitationToBusiness", java.util.Collections.singletonMap(
                        "input",
                        mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "cancelUserInvitationToBusinessInput")
                        )
                    ), false, emptyList())
            )
        }
    }

    class CancelUserInvitationToBusinessData(
        val typeName: String,
        val cancelledInvitationsCount: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelUserInvitationToBusinessData) return false
            if (typeName != other.typeName) return false
            if (cancelledInvitationsCount != other.cancelledInvitationsCount) return false
            return true
        }

        override fun hashCode(): Int {
            // For example, if typeName.hashCode() were 7 and the count 3, the hash would be 7*31+3
            // = 220; large values wrap on Int overflow.
            return typeName.hashCode() * 31 + cancelledInvitationsCount
        }

        override fun toString(): String {
            return "CancelUserInvitationToBusiness(__typename=$typeName, " +
                "cancelledInvitationsCount=$cancelledInvitationsCount)"
        }

        companion object {
            /**
             * Holds two non-optional fields in a fixed order: index 0 is __typename and index 1 is
             * the count.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("cancelledInvitationsCount", "cancelledInvitationsCount", null, false, null)
            )
        }
    }

    class CancelMutationResponseReader : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // Reads the single top-level field and gives its nested reader to
            // CancelUserInvitationResultMapper; if the object is null, !! throws
            // NullPointerException.
            return Data(reader.readObject(Data.FIELDS[0]) { nested ->
                CancelUserInvitationResultMapper.invoke(
                    nested
                )
            }!!)
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialised. The escaped \$ keeps the dollar sign
         * literal so it does not start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation cancelUserInvitationToBusiness(\$cancelUserInvitationToBusinessInput: CancelUserInvitationToBusinessInput!) {\n  " +
                "cancelUserInvitationToBusiness(input: \$cancelUserInvitationToBusinessInput) {\n    " +
                "__typename\n    cancelledInvitationsCount\n  }\n}"
        )
        /**
         * This name matches the one after the mutation keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "cancelUserInvitationToBusiness"
            }
        }
    }
}
