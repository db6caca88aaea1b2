package app.graphql

import app.response.ResponseReader

/**
 * Builds SetDailyWorkingHours by FIELDS index. Either value being null throws at !!.
 */
val NamedObjectReader: (ResponseReader) -> SetDayHoursMutation.SetDailyWorkingHours = {
  SetDayHoursMutation.SetDailyWorkingHours(
    it.readString(SetDayHoursMutation.SetDailyWorkingHours.FIELDS[0])!!,
    it.readObject(SetDayHoursMutation.SetDailyWorkingHours.FIELDS[1], NullableListMapper)!!
  )
}
