/*
 * Defines the GraphQL mutation that creates a business for the current user and parses its reply.
 * Each instance holds one input object and exposes it as the single "input" variable, both as a
 * value map and through the input's own marshaller. The instance also returns the fixed operation
 * id, the minified document and the name from its companion. Responses are read from the required
 * createBusinessForCurrentUser object through ChildDetailsReader. The nested FIELDS arrays mirror
 * the fields the document selects.
 */
package app.graphql

import app.input.CreateBusinessForCurrentUserInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.CustomType
import conversation.BusinessFragment

/**
 * Creates the signed-in user's workspace (business) under the given name.
 */
data class CreateBusinessForCurrentUserMutation(
    val input: CreateBusinessForCurrentUserInput
) : Mutation<CreateBusinessForCurrentUserMutation.Data, CreateBusinessForCurrentUserMutation.Data, Operation.Variables>,
    OperationDefaults<CreateBusinessForCurrentUserMutation.Data, CreateBusinessForCurrentUserMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // linkedMapOf keeps insertion order, and the single key "input" matches the $input
        // variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = linkedMapOf("input" to input)

        // Writes input under that same name and leaves the writing of its fields to the input
        // type's own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is already the caller-facing type, so it is returned unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The root object is read through ChildDetailsReader, and the !! turns a null result into a
     * NullPointerException.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0], ChildDetailsReader)!!)
    }

    data class Data(val createBusinessForCurrentUser: CreateBusinessForCurrentUser) : Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * input rather than to a literal value.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createBusinessForCurrentUser", "createBusinessForCurrentUser", mapOf(
                    "input" to mapOf("kind" to "Variable", "variableName" to "input")
                ), false, null)
            )
        }
    }

    data class CreateBusinessForCurrentUser(val __typename: String, val business: Business) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("business", "business", null, false, null)
            )
        }
    }

    /**
     * name and primaryPhoneNumber are the only nullable properties, and they match the two FIELDS
     * entries whose optional flag is true.
     */
    data class Business(
        val __typename: String,
        val accountStatus: AccountStatus,
        val countryCode: String,
        val id: String,
        val name: String?,
        val nodeId: String,
        val primaryPhoneNumber: BusinessFragment.PrimaryPhoneNumber?,
        val subscriptionEntitlements: SettingsQuery.SubscriptionEntitlementsData
    ) {
        companion object {
            /**
             * id and nodeId are read as the ID custom type and accountStatus as an enum. The
             * entries follow the order in which business's fields are selected in QUERY_DOCUMENT.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
                ResponseField.forString("countryCode", "countryCode", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
                ResponseField.forObject("primaryPhoneNumber", "primaryPhoneNumber", null, true, null),
                ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "6480aecc96b64593b24a8de7bf22f6926468e4350ba160aae4289d410516b916"

        /**
         * The document is minified once, when the companion initialises. The \$ escapes stop
         * Kotlin from treating $input as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation createBusinessForCurrentUser(\$input: CreateBusinessForCurrentUserInput!) {\n  createBusinessForCurrentUser(input: \$input) {\n    __typename\n    business {\n      __typename\n      accountStatus\n      countryCode\n      id\n      name\n      nodeId\n      primaryPhoneNumber {\n        __typename\n        identity\n      }\n      subscriptionEntitlements {\n        __typename\n        standard {\n          __typename\n          status\n        }\n      }\n    }\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createBusinessForCurrentUser"
        }
    }
}
