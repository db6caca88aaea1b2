/*
 * Defines the EndOtherSessions GraphQL mutation, which takes no variables and returns one required
 * integer. The companion holds the minified query and the operation name. composeRequestBody hands
 * the whole operation to OperationRequestBodyComposer, and responseFieldMapper returns a mapper
 * that reads the integer into Data through Data.fields.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class EndOtherSessionsMutation() : Mutation<EndOtherSessionsMutation.Data, EndOtherSessionsMutation.Data, Operation.Variables>, OperationDefaults<EndOtherSessionsMutation.Data, EndOtherSessionsMutation.Data, Operation.Variables> {
    override fun operationId(): String = "67b9d217f1a7046b0e8a24ba56df4486ddbbf515af38fc1152d732ee649f5b66"

    override fun queryDocument(): String = query

    /**
     * Data is returned unchanged because the raw and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? =
        data

    override fun composeRequestBody(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQuery, scalarTypeAdapters)

    /**
     * The mutation declares no arguments, so the shared empty variables object is used.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = operationName

    companion object {
        val operationName: OperationName = object : OperationName {
            override fun name(): String = "EndOtherSessions"
        }

        /**
         * trimMargin strips each line up to its | marker, and minify then shortens the text that
         * queryDocument returns.
         */
        val query: String = QueryDocumentMinifier.minify(
        """mutation EndOtherSessions {
                |  endOtherSessions
                |}""".trimMargin()  )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        EndOtherSessionsDataMapper

    object EndOtherSessionsDataMapper : ResponseFieldMapper<Data> {
        /**
         * Reads Data.fields[0] as an Int. A null result throws, because the field is declared with
         * optional set to false.
         */
        override fun map(reader: ResponseReader): Data = Data(
            endOtherSessions = reader.readInt(Data.fields[0])!!,
        )
    }

    data class Data(
        val endOtherSessions: Int
    ) : Operation.Data, ResponseData {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forInt("endOtherSessions", "endOtherSessions", emptyMap(), false, emptyList())
            )
        }

        override fun toString(): String  = "Data(endOtherSessions=$endOtherSessions)"
    }
}
