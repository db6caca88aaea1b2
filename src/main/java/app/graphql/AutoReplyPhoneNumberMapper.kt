/*
 * Builds a SettingsAutoReplyQuery.AsPhoneNumber by reading five fields in the order of
 * AsPhoneNumber.FIELDS, and hands the two nested objects to AutoReplyConfigMapper and
 * AutoReplyWorkingHoursMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.SettingsAutoReplyQuery.AsPhoneNumber

object AutoReplyPhoneNumberMapper : (ResponseReader) -> SettingsAutoReplyQuery.AsPhoneNumber {
  override fun invoke(reader: ResponseReader): SettingsAutoReplyQuery.AsPhoneNumber {
    val __typename = reader.readString(AsPhoneNumber.FIELDS[0])!!
    // Both ids are read as custom scalars, so the field entry must be a CustomTypeField or the
    // cast throws; each !! throws on null.
    val id = reader.readCustomType<String>((AsPhoneNumber.FIELDS[1]) as ResponseField.CustomTypeField)!!
    val nodeId = reader.readCustomType<String>((AsPhoneNumber.FIELDS[2]) as ResponseField.CustomTypeField)!!
    val autoReply = reader.readObject(AsPhoneNumber.FIELDS[3], AutoReplyConfigMapper)!!
    val workingHours = reader.readObject(AsPhoneNumber.FIELDS[4], AutoReplyWorkingHoursMapper)!!
    return AsPhoneNumber(__typename, id, nodeId, autoReply, workingHours)
  }
}
