/*
 * Builds a UserFragment.AvatarColour from three string fields in FIELDS order, and ThreadMapper
 * passes it to readObject for a node's seventh field.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object AttachmentMapper : Function1<ResponseReader, UserFragment.AvatarColour> {
    override fun invoke(reader: ResponseReader): UserFragment.AvatarColour {
        val fields = UserFragment.AvatarColour.FIELDS
        // Each of the three reads is forced with !!, so a null in any one of them throws
        // NullPointerException.
        val readString = reader.readString(fields[0])!!
        val readString2 = reader.readString(fields[1])!!
        return UserFragment.AvatarColour(readString, readString2, reader.readString(fields[2])!!)
    }
}
