/*
 * Builds a Node for user-invite number lookups by reading Node.FIELDS in order, indices 0 to 5,
 * and passes the avatar icon and colour objects to PhoneNumberMapper and PhoneNumberAvatarReader.
 * Every field except name is required, and a missing one throws NullPointerException through !!.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UserInviteNumberNodeMapper : Function1<ResponseReader, FetchNumbersForUserInviteQuery.Node> {
    override operator fun invoke(reader: ResponseReader): FetchNumbersForUserInviteQuery.Node {
        // 1. Get fields from the Node definition
        val node_TypeName = reader.readString(FetchNumbersForUserInviteQuery.Node.FIELDS[0])!!
        // The id is a custom scalar read as a String, and FIELDS[1] must be a CustomTypeField or
        // the cast throws.
        val node_Id = reader.readCustomType<String>(FetchNumbersForUserInviteQuery.Node.FIELDS[1] as ResponseField.CustomTypeField)!!
        val node_Id_2 = node_Id as String
        // The only nullable field: with no !!, a missing name becomes null in the Node.
        val node_Name = reader.readString(FetchNumbersForUserInviteQuery.Node.FIELDS[2])
        val node_PhoneNumber = reader.readString(FetchNumbersForUserInviteQuery.Node.FIELDS[3])!!

        // 2. Read the nested objects using the pre-defined Mappers
        val avatarIcon = reader.readObject<FetchNumbersForUserInviteQuery.AvatarIcon>(
            FetchNumbersForUserInviteQuery.Node.FIELDS[4],
            PhoneNumberMapper
        )!!

        // Like the icon, the colour object is required, and its inner fields are parsed inside
        // PhoneNumberAvatarReader.
        val node_AvatarColour = reader.readObject<FetchNumbersForUserInviteQuery.AvatarColour>(
            FetchNumbersForUserInviteQuery.Node.FIELDS[5],
            PhoneNumberAvatarReader
        )!!

        // 3. Construct the object
        return FetchNumbersForUserInviteQuery.Node(
            node_TypeName,
            node_Id_2,
            node_Name,
            node_PhoneNumber,
            avatarIcon,
            node_AvatarColour
        )
    }
}
