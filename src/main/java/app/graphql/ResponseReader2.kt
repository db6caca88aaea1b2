/*
 * Reads one list item through ConversationMessageEdgeMapper with the app.codec list reader, giving
 * a nullable BlockedContactResult.
 */
package app.graphql

object ResponseReader2 :
    Function1<app.codec.ResponseReader.ListItemReader, BlockedContactResult?> {
    override fun invoke(reader: app.codec.ResponseReader.ListItemReader): BlockedContactResult? {
        return reader.readObject<BlockedContactResult>(
            ConversationMessageEdgeMapper
        )
    }
}
