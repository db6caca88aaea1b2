/*
 * Reads one list item as a nested object through BlockedContactReader and returns the resulting
 * UnblockNumberMutation.BlockedContact.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NodeFieldReader : (ResponseReader.ListItemReader) -> UnblockNumberMutation.BlockedContact {
   override fun invoke(reader: ResponseReader.ListItemReader): UnblockNumberMutation.BlockedContact {
       return reader.readObject(BlockedContactReader)
   }
}
