package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The nested entry is read through EntryMapper; a missing typename or entry throws.
 */
internal val NamedEntryMapper: (ResponseReader) -> NamedEntryOperation.NamedEntry = { reader ->
  val fields = NamedEntryOperation.NamedEntry.RESPONSE_FIELDS
  val typename = reader.readString(fields[0])!!
  val entry: NamedEntryOperation.Entry = reader.readObject(fields[1], EntryMapper)!!
  NamedEntryOperation.NamedEntry(typename, entry)
}
