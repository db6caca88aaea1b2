/*
 * Builds a ListIncludedCustomersQuery.Customers by reading its FIELDS by position: a string, a
 * page-info object, then an edge list.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BillingDataReader : Function1<ResponseReader, ListIncludedCustomersQuery.Customers> {
    override fun invoke(reader: ResponseReader): ListIncludedCustomersQuery.Customers {
        val fields = ListIncludedCustomersQuery.Customers.FIELDS
        val readString = reader.readString(fields[0])
        // A missing string or page info throws NullPointerException.
        readString!!

        val pageInfo = reader.readObject(fields[1], ResponseMapperA)
        pageInfo!!

        val edges =
            reader.readList(
                fields[2],
                FragmentResultMapper
            )?.map {
                // An absent list leaves edges null, but any null element throws.
                it!!
            }

        return ListIncludedCustomersQuery.Customers(
            readString,
            pageInfo as ListIncludedCustomersQuery.PageInfo,
            edges
        )
    }
}
