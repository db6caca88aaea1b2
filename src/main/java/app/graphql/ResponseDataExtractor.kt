package app.graphql

/**
 * Each item is handed to ListObjectMapper, and its result is returned as is.
 */
internal val ResponseDataExtractor: (v8.j_2.a_2) -> ListObjectOperation.ListObject = { reader ->
  reader.a(ListObjectMapper)
}
