/*
 * Builds a SessionsQuery.Sessions by reading the four entries of Sessions.FIELDS in order:
 * typename, the current object, page info and the edge list; the first three are required, and the
 * !! throws NullPointerException if any of them is null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import java.util.ArrayList

object SessionsMapper : Function1<ResponseReader, SessionsQuery.Sessions> {
    override fun invoke(reader: ResponseReader): SessionsQuery.Sessions {
        val fields = SessionsQuery.Sessions.FIELDS
        val typename: String = reader.readString(fields[0])!!
        val currentValue = reader.readObject(fields[1], CustomTypeIdMapper())!!
        val current = currentValue as SessionsQuery.Current
        val pageInfoValue = reader.readObject(fields[2], FlaggedValueMapper)!!
        val pageInfo = pageInfoValue as SessionsQuery.PageInfo
        val iterable = reader.readList(fields[3], ResultDataReader)
        val list: ArrayList<SessionsQuery.Edge>?
        if (iterable != null) {
            list = ArrayList(iterable.size)
            // A null element inside a present list throws at !!, while an absent list gives a null
            // list.
            for (edge in iterable as Iterable<SessionsQuery.Edge?>) {
                list.add(edge!!)
            }
        } else {
            list = null
        }
        return SessionsQuery.Sessions(typename, current, pageInfo, list)
    }
}
