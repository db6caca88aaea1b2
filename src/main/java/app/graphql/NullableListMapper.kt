package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NullableListMapper : (ResponseReader) -> SetDayHoursMutation.WorkingHours {
  override fun invoke(reader: ResponseReader): SetDayHoursMutation.WorkingHours {
    val field = SetDayHoursMutation.WorkingHours.FIELDS

    val typename = reader.readString(field[0])!!

    val otherwise = reader.readList(field[1], NumberItemMapper)

    // A null list stays null, but a present list with any null item throws NullPointerException.
    val workingHours1 = if (otherwise != null) {
      val otherwise1 = ArrayList<SetDayHoursMutation.WorkingHour>()
      otherwise.forEach { v ->
        otherwise1.add(v!!)
      }
      otherwise1
    } else {
      null
    }

    return SetDayHoursMutation.WorkingHours(
      workingHours1,
      typename
    )
  }
}
