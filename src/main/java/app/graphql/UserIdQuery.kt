package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.CustomType
import okio.ByteString

/**
 * Query with no arguments that fetches the current user's id and nodeId.
 */
class UserIdQuery : Query<UserIdQuery.Data, UserIdQuery.Data, Operation.Variables>, OperationDefaults<UserIdQuery.Data, UserIdQuery.Data, Operation.Variables> {
    override fun operationId(): String =
        "e5b3b3788e5e646b563f4b897e676648a7083df911a3e2904dccea800d31a972"

    override fun name(): OperationName = operationName

    override fun queryDocument(): String = document

    /**
     * The document declares no variables, so the shared empty instance is used.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun wrapData(data: Data?): Data? = data

    /**
     * The !! throws NullPointerException when the response has no me object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader.readObject(Data.FIELDS[0], UserIdMeMapper)!!)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Me(
        public val __typename: String,
        val id: String,
        val nodeId: String
    ) {
        companion object {
            /**
             * id and nodeId are CustomType.ID, so their conversion depends on the scalar adapters
             * passed in. The index order here is the order the mapper reads them.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null)
            )
        }
    }

    data class Data(
        val me: Me,
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
            )
        }
    }

    object UserIdOperationName : OperationName {
        /**
         * Must match the name in "query UserId" in the document.
         */
        override fun name(): String = "UserId"
    }

    companion object {
        /**
         * Normalized once when the class loads and shared by every instance.
         */
        val document: String =
            QueryDocumentMinifier.minify("""
        query UserId {
          me {
            __typename
            id
            nodeId
          }
        }
        """.trimIndent())
        

        val operationName: OperationName = UserIdOperationName
    }
}
