/*
 * Builds a TemplatesQuery.TemplatesPageInfo by reading FIELDS by index: the required __typename
 * and hasNextPage, then the nullable endCursor, which needs no !!.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TemplatesPageInfoMapper : Function1<ResponseReader, TemplatesQuery.TemplatesPageInfo> {
    override fun invoke(reader: ResponseReader): TemplatesQuery.TemplatesPageInfo {
        val fields: Array<ResponseField> = TemplatesQuery.TemplatesPageInfo.FIELDS
        val __typename = reader.readString(fields[0])!!
        val hasNextPage = reader.readBoolean(fields[1])!!
        val endCursor = reader.readString(fields[2])
        // The constructor takes endCursor before hasNextPage, the reverse of the order the fields
        // were read in.
        return TemplatesQuery.TemplatesPageInfo(
            __typename,
            endCursor,
            hasNextPage
        )
    }
}
