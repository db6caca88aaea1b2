/*
 * Builds a ProfileQuery.Me by reading the nine entries of ProfileQuery.Me.FIELDS by position, so
 * each index has to match that array's layout. Typename, id, email and nodeId throw through !!
 * when null, while the other five may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object UserProfileMapper: Function1<ResponseReader, ProfileQuery.Me> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Me {
    val __typename = reader.readString(ProfileQuery.Me.FIELDS[0])!!
    // The cast throws ClassCastException if the entry at this index is not a custom-type field;
    // the same holds for nodeId.
    val id = reader.readCustomType<kotlin.String>(ProfileQuery.Me.FIELDS[1] as ResponseField.CustomTypeField)!!
    val email = reader.readString(ProfileQuery.Me.FIELDS[2])!!
    val nameAsString = reader.readString(ProfileQuery.Me.FIELDS[3])
    val avatar = reader.readString(ProfileQuery.Me.FIELDS[4])
    val roleAsString = reader.readString(ProfileQuery.Me.FIELDS[5])
    // A null role string gives a null role; otherwise the string is converted with
    // UserRole.safeValueOf.
    val role = roleAsString?.let{ UserRole.safeValueOf(it) }
    val phoneNumberDisplay = reader.readString(ProfileQuery.Me.FIELDS[6])
    val business = reader.readObject<ProfileQuery.Business>(ProfileQuery.Me.FIELDS[7]) {
			reader -> ResponseMapperB(reader)
    }
    val nodeId = reader.readCustomType<kotlin.String>(ProfileQuery.Me.FIELDS[8] as ResponseField.CustomTypeField)!!
    return ProfileQuery.Me(
        typename = __typename,
        id = id,
        email = email,
        fullName = nameAsString,
        avatar = avatar,
        role = role,
        phoneNumberDisplay = phoneNumberDisplay,
        business = business,
        nodeId = nodeId
    )
  }
}
