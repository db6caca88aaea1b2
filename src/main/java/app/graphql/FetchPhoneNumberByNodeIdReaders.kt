/*
 * Turns the nested reply of FetchPhoneNumberByNodeIdQuery into its model classes, with one reader
 * per type. The phone-number reader builds AvatarColour and Users inline and hands each other
 * nested object to its own reader, such as the working-hours, auto-reply and voicemail mappers.
 * The user node reader hands its phoneNumbers to ListMapper. Fields forced with !! throw
 * NullPointerException when null, while name, fullName, avatar, role, status and the users list
 * pass null through.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus

/**
 * The readers of FetchPhoneNumberByNodeIdQuery that its other readers name but the tree lacks:
 * the current user (me), the `... on PhoneNumber` fragment and the user nodes of its users.
 * Each reads its class's ResponseFields in order.
 */
object FetchPhoneNumberByNodeIdMeReader : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.Me {
    /**
     * The second field is an ID scalar, so it is cast to CustomTypeField and read as a String.
     */
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Me {
        val fields = FetchPhoneNumberByNodeIdQuery.Me.ResponseFields
        return FetchPhoneNumberByNodeIdQuery.Me(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}

object PhoneNumberByNodeIdAsPhoneNumberMapper : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.AsPhoneNumber {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.AsPhoneNumber {
        val fields = FetchPhoneNumberByNodeIdQuery.AsPhoneNumber.ResponseFields
        // Arguments are named, so constructor order does not matter, but the reads still go index
        // by index from 0 to 11.
        return FetchPhoneNumberByNodeIdQuery.AsPhoneNumber(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            nodeId = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
            identity = reader.readString(fields[3])!!,
            identityDisplay = reader.readString(fields[4])!!,
            name = reader.readString(fields[5]),
            avatarIcon = reader.readObject(fields[6], TwoStringFieldsReader)!!,
            avatarColour = reader.readObject(fields[7]) { colour ->
                val colourFields = FetchPhoneNumberByNodeIdQuery.AvatarColour.ResponseFields
                // All three colour strings are required, like the colour object itself.
                FetchPhoneNumberByNodeIdQuery.AvatarColour(
                    colour.readString(colourFields[0])!!,
                    colour.readString(colourFields[1])!!,
                    colour.readString(colourFields[2])!!
                )
            }!!,
            workingHours = reader.readObject(fields[8], PhoneNumberByNodeIdWorkingHoursMapper)!!,
            autoReply = reader.readObject(fields[9], AutoReplyDataMapper)!!,
            voicemail = reader.readObject(fields[10], PhoneNumberByNodeIdVoicemailMapper)!!,
            users = reader.readObject(fields[11]) { users ->
                val usersFields = FetchPhoneNumberByNodeIdQuery.Users.ResponseFields
                // A null users list stays null, but a null entry inside it throws
                // NullPointerException. Each entry is read by NestedItemMapper.
                FetchPhoneNumberByNodeIdQuery.Users(
                    users.readString(usersFields[0])!!,
                    users.readList(usersFields[1], NestedItemMapper)?.map { it!! }
                )
            }!!
        )
    }
}

object PhoneNumberNodeReaderFunction : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.Node {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Node {
        val fields = FetchPhoneNumberByNodeIdQuery.Node.ResponseFields
        // role and status are converted only when present. A missing role leaves role null, while
        // a present string goes through UserRole.safeValueOf.
        return FetchPhoneNumberByNodeIdQuery.Node(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            nodeId = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
            fullName = reader.readString(fields[3]),
            email = reader.readString(fields[4])!!,
            avatar = reader.readString(fields[5]),
            role = reader.readString(fields[6])?.let { UserRole.safeValueOf(it) },
            status = reader.readString(fields[7])?.let { UserStatus.safeValueOf(it) },
            phoneNumbers = reader.readObject(fields[8], ListMapper)!!
        )
    }
}
