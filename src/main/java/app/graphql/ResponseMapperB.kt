/*
 * Reads a ProfileQuery.Business from an Apollo ResponseReader, taking its four fields by FIELDS
 * index and passing the nested object at index 3 to PageInfoMapper2.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapperB : (ResponseReader) -> ProfileQuery.Business {
    override fun invoke(reader: ResponseReader): ProfileQuery.Business =
        reader.run {
            val field0 = readString(ProfileQuery.Business.FIELDS[0])!!
            // The second field is a custom scalar read as String; the cast throws if FIELDS[1] is
            // not a CustomTypeField.
            val field1 = readCustomType<String>(ProfileQuery.Business.FIELDS[1] as ResponseField.CustomTypeField)!!
            val field2 = readString(ProfileQuery.Business.FIELDS[2])!!
            val field3 =
                readObject(
                    ProfileQuery.Business.FIELDS[3],
                    PageInfoMapper2,
                )!!

            // Every field is required: any null read throws NullPointerException before
            // construction.
            ProfileQuery.Business(
                field0,
                field1,
                field2,
                field3,
            )
        }
}
