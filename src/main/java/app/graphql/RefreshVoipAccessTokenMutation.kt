/*
 * Defines the RefreshVoipAccessToken mutation, which has no variables and parses the single object
 * the server returns. The Apollo client builds the request from queryDocument, variables and
 * composeRequestBody. It then uses responseFieldMapper to get a RefreshVoipAccessTokenParser,
 * which reads the top-level object through TypenameIdMapper, casts it to VoipAccessToken and wraps
 * it in RefreshVoipAccessTokenData. The platform argument is written as a literal in two places,
 * the document text and the FIELDS argument map, so a change to one must be made in the other.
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

class RefreshVoipAccessTokenMutation : Mutation<RefreshVoipAccessTokenMutation.RefreshVoipAccessTokenData, RefreshVoipAccessTokenMutation.RefreshVoipAccessTokenData, Operation.Variables>, OperationDefaults<RefreshVoipAccessTokenMutation.RefreshVoipAccessTokenData, RefreshVoipAccessTokenMutation.RefreshVoipAccessTokenData, Operation.Variables> {
    override fun operationId() = "c7c5f7134c8c2e1c143150ea9ef4e057b0edcb337ad3afe21af5f709f2cc9630"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * The platform value is inlined in the document, so there is nothing to send as variables.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    /**
     * Data and wrapped data share one type, so the parsed value is returned as is.
     */
    override fun wrapData(data: RefreshVoipAccessTokenData?) = data

    override fun responseFieldMapper() = RefreshVoipAccessTokenParser()

    /**
     * The autoPersist and withDocument flags are passed straight to the composer, which decides
     * whether the operation id, the document or both go into the body.
     */
    override fun composeRequestBody(autoPersist: Boolean, withDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)

    class RefreshVoipAccessTokenData(
        val refreshVoipAccessToken: VoipAccessToken
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The arguments map repeats the inline input object from QUERY_DOCUMENT, and false
             * marks the field as not optional. The parser reads it by index 0.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("refreshVoipAccessToken", "refreshVoipAccessToken", mapOf("input" to java.util.Collections.singletonMap("platform", "android")), false, emptyList())
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshVoipAccessTokenData) return false

            if (refreshVoipAccessToken != other.refreshVoipAccessToken) return false

            return true
        }

        override fun hashCode() = refreshVoipAccessToken.hashCode()

        override fun toString() = "Data(refreshVoipAccessToken=$refreshVoipAccessToken)"
    }

    /**
     * The typename and accessToken fields are read through VoipAccessToken.FIELDS in index order,
     * and both are non-null.
     */
    class VoipAccessToken(
        val typename: String,
        val accessToken: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accessToken", "accessToken", null, false, null)
            )
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VoipAccessToken) return false

            if (typename != other.typename) return false
            if (accessToken != other.accessToken) return false

            return true
        }

        /**
         * Combines the fields in declaration order with the usual 31 multiplier, so equal tokens
         * hash equally, matching equals.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + accessToken.hashCode()
            return result
        }

        override fun toString() = "RefreshVoipAccessToken(__typename=$typename, accessToken=$accessToken)"
    }

    /**
     * A fresh parser is created on each responseFieldMapper call. It holds no state.
     */
    class RefreshVoipAccessTokenParser : ResponseFieldMapper<RefreshVoipAccessTokenData> {
        override fun map(reader: ResponseReader): RefreshVoipAccessTokenData {
            // The cast is to a nullable type, so a missing object reaches the !! below and fails
            // with a NullPointerException rather than a cast error.
            val refreshVoipAccessToken = reader.readObject(RefreshVoipAccessTokenData.FIELDS[0],
                TypenameIdMapper()) as VoipAccessToken?

            return RefreshVoipAccessTokenData(refreshVoipAccessToken = refreshVoipAccessToken!!)
        }
    }

    companion object {
        /**
         * Minifying collapses whitespace before sending; the operation name here must match
         * OPERATION_NAME.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RefreshVoipAccessToken {\n" +
                "  refreshVoipAccessToken(input: {platform: \"android\"}) {\n" +
                "    __typename\n" +
                "    accessToken\n" +
                "  }\n" +
                "}")
        /**
         * Returns the same name that appears after "mutation" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "RefreshVoipAccessToken"
        }
    }
}
