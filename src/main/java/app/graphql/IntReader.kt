package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a required Int field; a missing value throws through !!, as the readers that call it expect.
 */
object IntReader {
    fun readInt(reader: ResponseReader, field: ResponseField): Int = reader.readInt(field)!!
}
