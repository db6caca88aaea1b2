/*
 * Maps one response object to a CustomFieldValue by reading the first two entries of
 * CustomFieldValue.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomFieldPairReader : Function1<ResponseReader, CustomFieldValue> {
    override fun invoke(reader: ResponseReader): CustomFieldValue {
        val fields = CustomFieldValue.FIELDS
        // Both reads are forced non-null, so a missing value throws; the cast below throws if the
        // second entry is not a custom-type field.
        val field = reader.readString(fields[0])!!
        val field2 = fields[1]
        return CustomFieldValue(
            field = field,
            value = reader.readCustomType<String>(field2 as ResponseField.CustomTypeField)!!
        )
    }
}
