/*
 * Reads each list element as a string and returns it unchanged. A null element stays null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PassThroughMapper : kotlin.jvm.functions.Function1<ResponseReader.ListItemReader, Any?> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any? {
        return reader.readString()
    }
}
