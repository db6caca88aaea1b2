/*
 * Reads one list item as an object through WorkingHoursFragmentReader and casts it to a settings
 * WorkingHour.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NestedListMapper : Function1<ResponseReader.ListItemReader, SettingsWorkingHoursQuery.WorkingHour> {
	override fun invoke(reader : ResponseReader.ListItemReader) : SettingsWorkingHoursQuery.WorkingHour = reader.readObject(
		WorkingHoursFragmentReader
	) as SettingsWorkingHoursQuery.WorkingHour
}
