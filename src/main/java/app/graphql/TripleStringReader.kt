package app.graphql

import app.graphql.FetchPhoneNumbersQuery.AvatarColour
import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader : (ResponseReader) -> AvatarColour {
  override fun invoke(reader: ResponseReader): AvatarColour {
    // All three strings are required; any null makes !! throw a NullPointerException.
    val __typename = reader.readString(AvatarColour.FIELDS[0])!!
    val foreground = reader.readString(AvatarColour.FIELDS[1])!!
    val background = reader.readString(AvatarColour.FIELDS[2])!!
    return AvatarColour(__typename, foreground, background)
  }
}
