package app.graphql

/**
 * The nested entry is read through EntryMapper; a missing typename or entry throws.
 */
internal val NamedEntryMapper: (v8.j_2) -> NamedEntryOperation.NamedEntry = { reader ->
  val fields = NamedEntryOperation.NamedEntry.RESPONSE_FIELDS
  val typename = reader.c(fields[0])!!
  val entry: NamedEntryOperation.Entry = reader.f(fields[1], EntryMapper)!!
  NamedEntryOperation.NamedEntry(typename, entry)
}
