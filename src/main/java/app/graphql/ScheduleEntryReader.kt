package app.graphql

object ScheduleEntryReader : Function1<v8.j_2, MeQuery.Me> {
  override operator fun invoke(reader: v8.j_2): MeQuery.Me {
    val fields = MeQuery.Me.FIELDS
    val typename = reader.c(fields[0])!!
    // Business is read without !!, so Me may hold a null business.
    val business = reader.f(fields[1], MeBusinessReader)
    return MeQuery.Me(typename, business)
  }
}
