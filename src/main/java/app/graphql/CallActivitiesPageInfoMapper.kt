/*
 * Builds a call-activities PageInfo by reading its three FIELDS in order, requiring the first two
 * and allowing a null third.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CallActivitiesPageInfoMapper : Function1<ResponseReader, CallActivitiesQuery.PageInfo> {
	override fun invoke(reader : ResponseReader) : CallActivitiesQuery.PageInfo {
		val c0 = CallActivitiesQuery.PageInfo.Companion.FIELDS
		return CallActivitiesQuery.PageInfo(
			reader.readString(c0[0])!!,
			reader.readBoolean(c0[1])!!,
			reader.readString(c0[2])
		)
	}
}
