/*
 * Reads one SetDayHoursMutation list item as a WorkingHour and hands the object's fields to
 * WorkingHoursMapper. The explicit type argument fixes the result type of readObject.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NumberItemMapper : (ResponseReader.ListItemReader) -> SetDayHoursMutation.WorkingHour {
    override fun invoke(reader: ResponseReader.ListItemReader): SetDayHoursMutation.WorkingHour {
        return reader.readObject<SetDayHoursMutation.WorkingHour>(WorkingHoursMapper)
    }
}
