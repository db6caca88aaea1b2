/*
 * Reads one list item as a nested object through AutoReplyWorkingHourMapper and casts it to
 * SettingsAutoReplyQuery.WorkingHour for the caller.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : Function1<ResponseReader.ListItemReader, SettingsAutoReplyQuery.WorkingHour> {
    override fun invoke(reader: ResponseReader.ListItemReader): SettingsAutoReplyQuery.WorkingHour {
        return reader.readObject(AutoReplyWorkingHourMapper) as SettingsAutoReplyQuery.WorkingHour
    }
}
