/*
 * Describes a variable-free GraphQL query, for the Apollo client runtime, that asks whether the
 * current user's business can provision a new user. The client sends QUERY_DOCUMENT with empty
 * variables and passes the response to NewUserCanBeInvitedResponseMapper, which reads the me field
 * into Data. The nested classes mirror the document's selection set from me down to
 * canProvisionUser. Each class's RESPONSE_FIELDS lists its fields in the order the document
 * selects them.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ProvisionUserStatus
import com.raltafen.chalkboard.type.ProvisionUserStatusReason
import com.raltafen.chalkboard.type.SubscriptionType

/**
 * This is not a data class, so two instances compare by identity even though neither carries any
 * state.
 */
class NewUserCanBeInvitedQuery :
    Query<NewUserCanBeInvitedQuery.Data, NewUserCanBeInvitedQuery.Data, Operation.Variables>, OperationDefaults<NewUserCanBeInvitedQuery.Data, NewUserCanBeInvitedQuery.Data, Operation.Variables> {

    /**
     * EMPTY_VARIABLES is used because the query declares no arguments, so no marshaller is needed.
     */
    val variables: Operation.Variables = Operation.EMPTY_VARIABLES

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String {
        // The value is constant for every instance because the query takes no input.
        return "d6068316e5cd3d987ae4171638cd15a3abc919d3ee79055825cd5106ca8c51de"
    }

    override fun queryDocument(): String {
        return NewUserCanBeInvitedQuery.QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // Data is returned as-is, so the wrapped and unwrapped result types are the same.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return NewUserCanBeInvitedResponseMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Data(val me: Me) : Operation.Data, ResponseData {

        companion object {
            /**
             * me is declared non-optional, and the response mapper enforces this with !!.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField
                    .forObject("me", "me", null, false, null)
            )
        }
    }


    /**
     * business is nullable, and its RESPONSE_FIELDS entry passes true for optional, so a user
     * without a business yields null here rather than an error.
     */
    data class Me(val __typename: String, val business: Business?) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField
                    .forString("__typename", "__typename", null, false, null),
                ResponseField
                    .forObject("business", "business", null, true, null)
            )
        }
    }


    /**
     * subscriptionType may be null, but canProvisionUser is required whenever a business is
     * present.
     */
    data class Business(
        val __typename: String,
        val subscriptionType: SubscriptionType?,
        val canProvisionUser: CanProvisionUser
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField
                    .forString("__typename", "__typename", null, false, null),
                ResponseField
                    .forEnum("subscriptionType", "subscriptionType", null, true, null),
                ResponseField
                    .forObject("canProvisionUser", "canProvisionUser", null, false, null)
            )
        }
    }


    /**
     * reason and status are both required enum fields, so every CanProvisionUser holds both
     * values.
     */
    data class CanProvisionUser(
        val __typename: String,
        val reason: ProvisionUserStatusReason,
        val status: ProvisionUserStatus
    ) {

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("reason", "reason", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )
        }
    }

    class NewUserCanBeInvitedResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // A missing me field makes !! throw NullPointerException, so Data is never built
            // without a user.
            return Data(
                reader.readObject(
                    Data.RESPONSE_FIELDS[0],
                    ListResultMapper
                )!!
            )
        }

    }


    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "NewUserCanBeInvited"
            }
        }

        /**
         * The text is minified once, at companion initialization, and its selection order matches
         * the RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                    query NewUserCanBeInvited {
                      me {
                        __typename
                        business {
                          __typename
                          subscriptionType
                          canProvisionUser {
                            __typename
                            reason
                            status
                          }
                        }
                      }
                    }
                """.trimIndent()
        )
    }
}
