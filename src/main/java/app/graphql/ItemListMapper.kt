/*
 * Builds SetDayWorkingHoursStatusMutation.WorkingHours from a response reader by reading
 * __typename and the workingHours list, whose items go through ResendResultMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListMapper : (ResponseReader) -> 
 SetDayWorkingHoursStatusMutation.WorkingHours
{
  override operator fun invoke(reader: ResponseReader): 
  SetDayWorkingHoursStatusMutation.WorkingHours {
    return reader.run {
      // A null list stays null, but a null item inside the list throws at the !!.
      SetDayWorkingHoursStatusMutation.WorkingHours(
        typename = reader.readString(SetDayWorkingHoursStatusMutation.WorkingHours.FIELDS[0])!!,
        workingHours = reader.readList(SetDayWorkingHoursStatusMutation.WorkingHours.FIELDS[1], ResendResultMapper)?.map { it!! }
      )
    }
  }
}
