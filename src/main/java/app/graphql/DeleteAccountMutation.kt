/*
 * Describes a GraphQL mutation that takes no variables and reads back an account deletion status
 * as an enum. The companion holds the minified document and operation name, variables() returns
 * Apollo's empty set, and composeRequestBody passes the operation to Apollo's composer. Replies
 * pass through responseFieldMapper, which reads the deleteAccount object with DeleteAccountReader
 * and wraps it in Data.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.AccountDeletionStatus
import okio.ByteString

/**
 * A plain class with no constructor properties, so equals compares references while every instance
 * sends the same document and variables.
 */
class DeleteAccountMutation :
    Mutation<DeleteAccountMutation.Data, DeleteAccountMutation.Data, Operation.Variables>, OperationDefaults<DeleteAccountMutation.Data, DeleteAccountMutation.Data, Operation.Variables> {

    override fun operationId(): String =
        "0d368d60097857a57753e45921d4660df159c4ac9f2736d3ab90c4169b80713d"

    companion object {
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation deleteAccount {
          |  deleteAccount {
          |    __typename
          |    accountDeletionStatus
          |  }
          |}""".trimMargin())

        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "deleteAccount"
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The !! throws when the reply has no deleteAccount object, which Data.FIELDS declares
        // non-optional.
        return ResponseFieldMapper.invoke { reader ->
            val deleteAccount = reader.readObject(Data.FIELDS[0], DeleteAccountReader)!!
            Data(deleteAccount)
        }
    }

    /**
     * The document declares no variables, so the empty set is returned instead of a per-instance
     * object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val deleteAccount: DeleteAccount
    ) : Operation.Data, ResponseData {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteAccount", "deleteAccount", null, false, null)
            )
        }
    }

    data class DeleteAccount(
        val __typename: String,
        val accountDeletionStatus: AccountDeletionStatus
    ) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("accountDeletionStatus", "accountDeletionStatus", null, false, null)
            )
        }
    }

}
