package app.graphql

import app.codec.ListItemReader

object NumberItemMapper : (ListItemReader) -> SetDayHoursMutation.WorkingHour {
    override fun invoke(reader: ListItemReader): SetDayHoursMutation.WorkingHour {
        // Reads each list item as an object through WorkingHoursMapper.
        return reader.readObject<SetDayHoursMutation.WorkingHour>(WorkingHoursMapper)
    }
}
