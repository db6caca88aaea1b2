package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2.Edge

/**
 * Adapts the ResponseReader.ListItemReader form by handing ContactEdgeNodeReader to reader.a.
 */
object ContactEdgeReader : (ResponseReader.ListItemReader) -> Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): Edge {
    return reader.readObject(ContactEdgeNodeReader)
  }
}
