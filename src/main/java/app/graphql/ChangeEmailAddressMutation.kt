/*
 * Describes the changeEmailAddress GraphQL mutation: it carries one new address string, sends it
 * as the "newEmailAddress" variable, and parses a reply whose only selection is the returned
 * object's __typename. ChangeEmailAddressVariables supplies that value both as a map and through a
 * writer, and Data.FIELDS binds the field argument to the same variable name.
 * AddressReaderFunction reads the first Data field and wraps the result in Data.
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
import java.util.LinkedHashMap

class ChangeEmailAddressMutation(
    val newEmailAddress: String
) : Mutation<ChangeEmailAddressMutation.Data, ChangeEmailAddressMutation.Data, Operation.Variables>, OperationDefaults<ChangeEmailAddressMutation.Data, ChangeEmailAddressMutation.Data, Operation.Variables> {

    /**
     * Transient for Java serialization; the inner instance reads newEmailAddress from this
     * mutation on each call.
     */
    @Transient
    val variables = ChangeEmailAddressVariables()

    override fun operationId(): String {
        return "148c5ff4e324ba68417eb25d1bd87e7e820470bdb5761a07edea49f828316b94"
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return AddressReaderFunction()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(
        cache: Boolean,
        includeDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, cache, includeDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "ChangeEmailAddressMutation(newEmailAddress=$newEmailAddress)"
    }

    /**
     * Equality and hash depend only on newEmailAddress, so two mutations with the same address
     * compare equal.
     */
    override fun hashCode(): Int {
        return newEmailAddress.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeEmailAddressMutation) {
            return false
        }
        if (newEmailAddress != other.newEmailAddress) {
            return false
        }
        return true
    }

    class Data(val changeEmailAddress: ChangeEmailAddress) : Operation.Data, ResponseData {
        /**
         * The argument map binds newEmailAddress to the variable of the same name, which must
         * match the key used in valueMap and by the writer.
         */
        companion object {
            // 7 is the field type code of an object field
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("changeEmailAddress", "changeEmailAddress", mapOf("newEmailAddress" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "newEmailAddress"
                        )), false, emptyList())
            )
        }

        override fun toString(): String {
            return "Data(changeEmailAddress=$changeEmailAddress)"
        }

        override fun hashCode(): Int {
            return changeEmailAddress.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (changeEmailAddress != other.changeEmailAddress) {
                return false
            }
            return true
        }
    }

    class AddressReaderFunction : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The package qualifier makes the reader argument name the package-level
            // AddressReaderFunction, not this nested class; Data.FIELDS[0] must stay first, a null
            // result throws from !!, and any other type throws ClassCastException.
            val changeEmailAddress = reader.readObject(Data.FIELDS[0], app.graphql.AddressReaderFunction)!! as ChangeEmailAddress
            return Data(changeEmailAddress)
        }
    }

    inner class ChangeEmailAddressVariables : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return ChangeEmailAddressVariablesWriter()
        }

        /**
         * Single entry, newEmailAddress mapped to the constructor's string, which its non-null
         * type keeps from being null.
         */
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["newEmailAddress"] = this@ChangeEmailAddressMutation.newEmailAddress
            return linkedHashMap
        }

        inner class ChangeEmailAddressVariablesWriter : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written as a plain string under the same name the document declares as String!.
                writer.writeString("newEmailAddress", this@ChangeEmailAddressMutation.newEmailAddress)
            }
        }
    }

    /**
     * Defaults typename to User when built without an argument; the typename is its only data,
     * which is all the document selects.
     */
    class ChangeEmailAddress(val typename: String = "User") {

        override fun toString(): String {
            return "ChangeEmailAddress(__typename=$typename)"
        }

        /**
         * Hash and equality use only typename, so any two instances with the same typename are
         * equal.
         */
        override fun hashCode(): Int {
            return typename.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ChangeEmailAddress) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return true
        }

        companion object {
            // 1 is the field type code of a string field
            val FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }

    companion object {
        /**
         * Minified once at companion initialization; the selection holds only __typename, matching
         * ChangeEmailAddress.FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation changeEmailAddress(\$newEmailAddress: String!) {\n  changeEmailAddress(newEmailAddress: \$newEmailAddress) {\n    __typename\n  }\n}"
        )

        /**
         * Must match the operation name in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "changeEmailAddress"
            }
        }
    }
}
