package app.graphql

import java.util.ArrayList

/**
 * Maps one Sessions object by reading FIELDS in index order. Reordering FIELDS changes which value
 * each position feeds.
 */
object ResponseMapper2 : Function1<v8.j_2, SessionsQuery.Sessions> {
    override fun invoke(reader: v8.j_2): SessionsQuery.Sessions {
        val fields = SessionsQuery.Sessions.FIELDS
        val typename: String = reader.c(fields[0])!!
        val currentValue = reader.f(fields[1], CustomTypeIdMapper)!!
        val current = currentValue as SessionsQuery.Current
        val pageInfoValue = reader.f(fields[2], FlaggedValueMapper)!!
        val pageInfo = pageInfoValue as SessionsQuery.PageInfo
        val iterable = reader.d(fields[3], ResultDataReader)
        val list: ArrayList<SessionsQuery.Edge>?
        if (iterable != null) {
            list = ArrayList(eq.p_2.Y(iterable, 10))
            // A null edge throws, so the list never holds null entries. Only a missing list
            // becomes null.
            for (edge in iterable as Iterable<SessionsQuery.Edge?>) {
                list.add(edge!!)
            }
        } else {
            list = null
        }
        return SessionsQuery.Sessions(typename, current, pageInfo, list)
    }
}
