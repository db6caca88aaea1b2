/*
 * Builds one page of the templates connection: the type name, page info through
 * TemplatesPageInfoMapper, and edges through TemplatesEdgeItemReader.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ThreadsReader : Function1<ResponseReader, TemplatesQuery.TemplatesConversation> {
    public override operator fun invoke(reader: ResponseReader): TemplatesQuery.TemplatesConversation = reader.run {
        val fields: Array<ResponseField> = TemplatesQuery.TemplatesConversation.FIELDS
        TemplatesQuery.TemplatesConversation(
            __typename = readString(fields[0])!!,
            pageInfo = readObject(fields[1], TemplatesPageInfoMapper)!!,
            edges = readList(fields[2], TemplatesEdgeItemReader)?.map {
                it!!
            }
        )
    }
}
