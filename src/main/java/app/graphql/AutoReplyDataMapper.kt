/*
 * Turns one auto-reply object from a phone-number response into
 * FetchPhoneNumberByNodeIdQuery.AutoReply, reading typename, status and working-hours status by
 * field index. The status string goes through AutoReplyStatus.fromRawValue, while the
 * working-hours string is matched by a linear scan over the enum constants' raw values.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.AutoReplyWorkingHoursStatus

object AutoReplyDataMapper : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.AutoReply> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.AutoReply {
        val fields = FetchPhoneNumberByNodeIdQuery.AutoReply.ResponseFields
        val typename: String = reader.readString(fields[0])!!
        val statusValue: String = reader.readString(fields[1])!!
        val status = AutoReplyStatus.Companion.fromRawValue(statusValue)
        val workingHoursValue: String = reader.readString(fields[2])!!
        val values = AutoReplyWorkingHoursStatus.values()
        var foundEnum: AutoReplyWorkingHoursStatus? = null
        var i = 0
        val length = values.size
        while (true) {
            if (i >= length) {
                break
            }
            val enumValue = values[i]
            if (enumValue.rawValue == workingHoursValue) {
                foundEnum = enumValue
                break
            }
            i++
        }
        // A string that matches no constant's rawValue becomes UNKNOWN__ rather than failing; if
        // two constants shared a raw value, the first in declaration order would win.
        val workingHours = foundEnum ?: AutoReplyWorkingHoursStatus.UNKNOWN__
        return FetchPhoneNumberByNodeIdQuery.AutoReply(typename, status, workingHours)
    }
}
