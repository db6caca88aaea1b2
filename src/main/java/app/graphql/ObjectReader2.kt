package app.graphql

object ObjectReader2 : Function1<v8.j_2.a_2, TemplatesQuery.TemplatesEdge> {
  /**
   * Builds the edge by passing TemplatesEdgeReader to the element reader.
   */
  override operator fun invoke(reader: v8.j_2.a_2): TemplatesQuery.TemplatesEdge = reader.a(TemplatesEdgeReader)
}
