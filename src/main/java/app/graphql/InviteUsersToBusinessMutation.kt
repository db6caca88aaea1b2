/*
 * Describes one inviteUsersToBusiness mutation call for the Apollo client: it holds the input,
 * exposes it as the single variable inviteUsersToBusinessInput, and supplies the minified
 * document, operation id and name. For a response, responseFieldMapper returns a new DataMapper,
 * which reads the top-level object through Data.FIELDS and PhoneNumbersDataReader. The nested data
 * classes follow the document's selection set, and each FIELDS array lists its fields in the same
 * order as the document.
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
import app.input.InviteUsersToBusinessInput
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserInviteFailureType
import okio.ByteString

data class InviteUsersToBusinessMutation(
    val input: InviteUsersToBusinessInput
) : Mutation<InviteUsersToBusinessMutation.Data, InviteUsersToBusinessMutation.Data, Operation.Variables>, OperationDefaults<InviteUsersToBusinessMutation.Data, InviteUsersToBusinessMutation.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call, holding one entry whose key is the variable name declared
        // in OPERATION_DOCUMENT.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            this["inviteUsersToBusinessInput"] = input
        }

        // Writes the input as a nested object under the same key and lets input.marshaller() write
        // its fields; renaming the key here without renaming it in the document would break the
        // variable binding.
        override fun marshaller() = InputFieldMarshaller.invoke { writer ->
            writer.writeObject("inviteUsersToBusinessInput", input.marshaller())
        }
    }

    override fun queryDocument() = OPERATION_DOCUMENT

    /**
     * Returns the data unchanged, because both data type parameters of this operation are Data.
     */
    override fun wrapData(data: Data?) = data

    // Builds the request body for this operation.
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a new DataMapper on each call; the mapper keeps no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun name() = OPERATION_NAME

    /**
     * A constant string that does not depend on the input.
     */
    override fun operationId() = "3cbbc4e524dd7d42f870bece75d98e9052e60f64a623e7fb481ec13d58bbbd23"

    /**
     * Prints the input under the variable's name rather than the property name.
     */
    override fun toString() = "InviteUsersToBusinessMutation(inviteUsersToBusinessInput=$input)"

    data class Data(
        val inviteUsersToBusiness: InviteUsersToBusiness
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The one top-level field takes its input argument as a Variable reference to
             * inviteUsersToBusinessInput, so the value comes from variables() and is not inlined
             * into the field.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("inviteUsersToBusiness", "inviteUsersToBusiness", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "inviteUsersToBusinessInput"
                        )
                    ), false, emptyList())
            )
        }
    }

    data class InviteUsersToBusiness(
        val __typename: String,
        val invitedUsers: List<InvitedUser>,
        val invalidUsers: List<InvalidUser>
    ) {
        companion object {
            /**
             * Both lists are declared non-null. Their entries correspond to InvitedUser and
             * InvalidUser.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("invitedUsers", "invitedUsers", null, false, null),
                ResponseField.forList("invalidUsers", "invalidUsers", null, false, null)
            )
        }
    }

    data class InvitedUser(
        val __typename: String,
        val id: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    data class InvalidUser(
        val __typename: String,
        val email: String,
        val reasonForFailure: UserInviteFailureType,
        val errorMessage: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forEnum("reasonForFailure", "reasonForFailure", null, false, null),
                ResponseField.forString("errorMessage", "errorMessage", null, false, null)
            )
        }
    }

    /**
     * Maps the response into Data by reading its single object with PhoneNumbersDataReader. If
     * inviteUsersToBusiness is null, !! throws instead of building a Data.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            val inviteUsersToBusiness = reader.readObject(
                Data.FIELDS[0],
                PhoneNumbersDataReader
            )!!
            return Data(
                inviteUsersToBusiness = inviteUsersToBusiness
            )
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            // Returns the same name as the mutation line in OPERATION_DOCUMENT.
            override fun name() = "inviteUsersToBusiness"
        }

        /**
         * Built once in the companion. ${'$'} puts a literal dollar sign into the raw string, so
         * $inviteUsersToBusinessInput is not read as a Kotlin template. trimMargin strips
         * everything up to each |, and the result is then minified.
         */
        val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            """
              |mutation inviteUsersToBusiness(${'$'}inviteUsersToBusinessInput: InviteUsersToBusinessInput!) {
              |  inviteUsersToBusiness(input: ${'$'}inviteUsersToBusinessInput) {
              |    __typename
              |    invitedUsers {
              |      __typename
              |      id
              |    }
              |    invalidUsers {
              |      __typename
              |      email
              |      reasonForFailure
              |      errorMessage
              |    }
              |  }
              |}
            """.trimMargin()
        )
    }
}
