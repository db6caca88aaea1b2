/*
 * Adapts a response reader into a function that returns whatever
 * ListSummary.ListSummaryMapper.read produces, typed as Any?.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ListSummary

object AccountReader : (ResponseReader) -> Any? {
    override fun invoke(reader: ResponseReader) = ListSummary.ListSummaryMapper.read(reader)
}
