/*
 * Builds a UserFragment.AvatarIcon from two required string fields, and ThreadMapper uses it for a
 * node's sixth field.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object TagMapper : Function1<ResponseReader, UserFragment.AvatarIcon> {
    override fun invoke(reader: ResponseReader): UserFragment.AvatarIcon {
        val fields = UserFragment.AvatarIcon.FIELDS
        val readString = reader.readString(fields[0])!!
        return UserFragment.AvatarIcon(readString, reader.readString(fields[1])!!)
    }
}
