/*
 * Wraps a GraphQL query that sends a list of file names and an optional FileType, and gets back a
 * list of PresignedURL entries. Both variables go out through valueMap and marshaller, and type is
 * sent only when its Input is defined. composeRequestBody passes the whole operation to
 * OperationRequestBodyComposer. The response comes back through Data.Mapper, which reads the
 * top-level object with ListHolderMapper, shaped by the FIELDS arrays of FileUploadPresignedURLs
 * and PresignedURL.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.FileType

data class FileUploadPresignedURLsQuery(val files: List<String>, val type: Input<FileType>) : Query<FileUploadPresignedURLsQuery.Data, FileUploadPresignedURLsQuery.Data, Operation.Variables>, OperationDefaults<FileUploadPresignedURLsQuery.Data, FileUploadPresignedURLsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        // Fixed identifier returned as is; it is never computed from QUERY_DOCUMENT here.
        return "ec13929db163a1117eed3fcf34044bdeb4e4d8dd0a540942660759f5877ff359"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // The parsed Data, or null, is returned unchanged.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return FileUploadPresignedURLsQuery.Data.Mapper()
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Serializes this operation into the request payload
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // files is always sent, even when the list is empty. For example, files = ["a.png"]
            // with Input.absent() for type gives a map holding only files, while a defined type
            // adds a second key.
            result["files"] = files
            // An undefined Input leaves the key out entirely, which is not the same as sending
            // type as null.
            if (type.defined) {
                result["type"] = type.value
            }
            // The map holds one or two entries, depending only on type.defined.
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeList("files") { listItemWriter ->
                    files.forEach { value ->
                        listItemWriter.writeString(value)
                    }
                }
                // This follows the same rule as valueMap. A defined Input holding null still
                // writes the key, with a null rawValue.
                if (type.defined) {
                    // The enum goes out as its rawValue string, so the server sees the schema
                    // value and not the Kotlin constant name.
                    writer.writeString("type", type.value?.rawValue)
                }
            }
        }
    }

    data class Data(val fileUploadPresignedURLs: FileUploadPresignedURLs) : Operation.Data, ResponseData {
        companion object {
            /**
             * Both arguments are bound to variables of the same name, so the server takes them
             * from the variables object and not from literals.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("fileUploadPresignedURLs", "fileUploadPresignedURLs", mapOf<String, Any?>(
              "files" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "files"
                ),
              "type" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "type"
                )
              ), false, null))
        }

        class Mapper : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                // With !!, a null or missing top-level object throws NullPointerException, in line
                // with the non-null declaration.
                val fileUploadPresignedURLs = reader.readObject(FIELDS[0], ListHolderMapper)!!
                return Data(fileUploadPresignedURLs)
            }
        }
    }

    data class FileUploadPresignedURLs(
            val __typename: String,
            val presignedURLs: List<PresignedURL>
    ) {
        companion object {
            /**
             * presignedURLs is a non-null list field, so the holder always carries a list, which
             * may be empty.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("presignedURLs", "presignedURLs", null, false, null))
        }
    }

    data class PresignedURL(
            val __typename: String,
            val url: String?,
            val file: String
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forString("file", "file", null, false, null))
        }
    }

    companion object {
        /**
         * $files is typed [String!]!, so neither the list nor its items may be null. $type has no
         * !, so it may be left out, which is why the constructor takes it as Input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query fileUploadPresignedURLs(\$files: [String!]!, \$type: FileType) {\n  fileUploadPresignedURLs(files: \$files, type: \$type) {\n    __typename\n    presignedURLs {\n      __typename\n      url\n      file\n    }\n  }\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "fileUploadPresignedURLs"
            }
        }
    }
}
