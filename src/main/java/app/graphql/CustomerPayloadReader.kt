package app.graphql

object CustomerPayloadReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(CallActivitiesQuery.CallActivities.fields[0])!!
        val pageInfo: CallActivitiesQuery.PageInfo =
            reader.f(CallActivitiesQuery.CallActivities.fields[1], CallActivitiesPageInfoReader)!! as CallActivitiesQuery.PageInfo
        // edges may be null as a whole. Each element must be non-null, though, or the !! inside
        // map throws.
        val edges: List<CallActivitiesQuery.Edge>? =
            reader.d(CallActivitiesQuery.CallActivities.fields[2], CallActivitiesEdgeReader)?.map { it!! as CallActivitiesQuery.Edge }
        return CallActivitiesQuery.CallActivities(__typename, pageInfo, edges)
    }

}
