/*
 * Builds a SettingsAutoReplyQuery.WorkingHours from a response reader in FIELDS order. It reads
 * the typename, converts the status through WorkingHoursStatus.fromRawValue, and reads the
 * optional settings object through OutOfHoursSettingsReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

object AutoReplyWorkingHoursMapper: Function1<ResponseReader, SettingsAutoReplyQuery.WorkingHours> {
  override fun invoke(reader: ResponseReader): SettingsAutoReplyQuery.WorkingHours {
    val __typename = reader.readString(SettingsAutoReplyQuery.WorkingHours.FIELDS[0])!!
    // Status is non-null, so a missing value throws, and fromRawValue runs on every read.
    val statusAsString = reader.readString(SettingsAutoReplyQuery.WorkingHours.FIELDS[1])!!
    val status = statusAsString.let{ WorkingHoursStatus.fromRawValue(it) }
    // Settings may be null.
    val settings = reader.readObject<SettingsAutoReplyQuery.Settings>(SettingsAutoReplyQuery.WorkingHours.FIELDS[2]) {
			// The lambda's reader is the nested settings object's reader and shadows the outer
			// one, so OutOfHoursSettingsReader sees only that object's fields.
			reader -> OutOfHoursSettingsReader(reader)
    }
    return SettingsAutoReplyQuery.WorkingHours(
        __typename = __typename,
        status = status,
        settings = settings
    )
  }
}
