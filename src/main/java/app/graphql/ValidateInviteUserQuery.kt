/*
 * Defines the validateInviteUser GraphQL query, which sends one email and receives the invites
 * split into valid ones and invalid ones with a failure reason. The query object gives the Apollo
 * client its minified document, operation id, name and variables. EmailFieldWriter writes the
 * email when the request is built, and ValidateInviteUserDataMapper turns the response into Data.
 * The nested result types describe their fields in RESPONSE_FIELDS, whose names and arguments must
 * match QUERY_DOCUMENT.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.UserInviteFailureType
import okio.ByteString

/**
 * Only email is a constructor property, so the generated equals, hashCode, copy and toString
 * depend on email alone.
 */
data class ValidateInviteUserQuery(val email: String) : Query<ValidateInviteUserQuery.Data, ValidateInviteUserQuery.Data, Operation.Variables>, OperationDefaults<ValidateInviteUserQuery.Data, ValidateInviteUserQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
                // Each call returns a new map holding only the "email" key, which corresponds to
                // the $email variable in QUERY_DOCUMENT.
                override fun valueMap(): Map<String, Any?> {
                    val result: LinkedHashMap<String, Any?> = LinkedHashMap()
                    result["email"] = this@ValidateInviteUserQuery.email
                    return result
                }

                override fun marshaller(): InputFieldMarshaller {
                    return EmailFieldWriter(this@ValidateInviteUserQuery)
                }

    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * A fixed string that is the same for every email value.
     */
    override fun operationId(): String {
        return "b752b2b153e4315bafaa2bfdbe3c76773ecca24061d348ea2160254705568cc5"
    }

    /**
     * A new mapper instance is created on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ValidateInviteUserDataMapper()
    }

    /**
     * Returns the data unchanged, so callers receive exactly the Data the mapper built.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION
    }

    /**
     * Delegates to OperationRequestBodyComposer and passes this query together with the two flags
     * and the scalar adapters unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }


    /**
     * RESPONSE_FIELDS marks the object as non-null and carries its input argument: a one-element
     * invitesToValidate list whose email refers to the variable named "email", the same shape as
     * in the document.
     */
    data class Data(val validateUsersInvitationFields: ValidateUsersInvitationFields) : Operation.Data, ResponseData {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("validateUsersInvitationFields", "validateUsersInvitationFields", mapOf("input" to mapOf("invitesToValidate" to listOf(mapOf("email" to mapOf("kind" to "Variable", "variableName" to "email"))))), false, emptyList()))
        }
    }


    /**
     * Both lists are declared non-null in RESPONSE_FIELDS.
     */
    data class ValidateUsersInvitationFields(val __typename: String, val invalidInvites: List<InvalidInvite>, val validInvites: List<ValidInvite>) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("invalidInvites", "invalidInvites", null, false, emptyList()), ResponseField.forList("validInvites", "validInvites", null, false, emptyList()))
        }
    }


    /**
     * errorMessage is the only nullable field among these result types. reasonForFailure is read
     * as an enum and typed as UserInviteFailureType.
     */
    data class InvalidInvite(val __typename: String, val email: String, val errorMessage: String?, val reasonForFailure: UserInviteFailureType) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("email", "email", null, false, emptyList()), ResponseField.forString("errorMessage", "errorMessage", null, true, emptyList()), ResponseField.forEnum("reasonForFailure", "reasonForFailure", null, false, emptyList()))
        }
    }


    data class ValidInvite(val __typename: String, val email: String) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("email", "email", null, false, emptyList()))
        }
    }

    companion object {
        /**
         * trimMargin strips everything up to and including each leading "|", and ${'$'} produces a
         * literal dollar sign so that $email is not treated as Kotlin string interpolation. The
         * text is minified once, when the companion object is loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                    |query validateInviteUser(${'$'}email: String!) {
                    |  validateUsersInvitationFields(input: {invitesToValidate: [{email: ${'$'}email}]}) {
                    |    __typename
                    |    invalidInvites {
                    |      __typename
                    |      email
                    |      errorMessage
                    |      reasonForFailure
                    |    }
                    |    validInvites {
                    |      __typename
                    |      email
                    |    }
                    |  }
                    |}""".trimMargin())
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String {
                return "validateInviteUser"
            }

        }

    }
}
