package app.graphql

object DataMapper : Function1<v8.j_2.a_2, SettingsAutoReplyQuery.WorkingHour> {
    override fun invoke(reader: v8.j_2.a_2): SettingsAutoReplyQuery.WorkingHour {
        // The cast throws if the reader returns null or a value of another type.
        return reader.a(WorkingHoursReader4) as SettingsAutoReplyQuery.WorkingHour
    }
}
