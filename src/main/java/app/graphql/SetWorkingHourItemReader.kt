package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SetWorkingHourItemReader : Function1<ResponseReader.ListItemReader, SetWorkingHoursStatusMutation.WorkingHour> {
	/**
	 * Reads one list element as an object via SetWorkingHourMapper, then casts it.
	 */
	override fun invoke(reader : ResponseReader.ListItemReader) : SetWorkingHoursStatusMutation.WorkingHour = reader.readObject(
		SetWorkingHourMapper
	) as SetWorkingHoursStatusMutation.WorkingHour
}
