/*
 * Builds a SetDayHoursMutation.SetDailyWorkingHours from a response reader and throws if either
 * field comes back null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val NamedObjectReader: (ResponseReader) -> SetDayHoursMutation.SetDailyWorkingHours = {
  SetDayHoursMutation.SetDailyWorkingHours(
    it.readString(SetDayHoursMutation.SetDailyWorkingHours.FIELDS[0])!!,
    it.readObject(SetDayHoursMutation.SetDailyWorkingHours.FIELDS[1], NullableListMapper)!!
  )
}
