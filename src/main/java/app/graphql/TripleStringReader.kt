/*
 * Reads FetchPhoneNumbersForUserQuery.AvatarColour: the type name and the foreground and
 * background strings in RESPONSE_FIELDS order, each required non-null, so a missing one throws.
 */
package app.graphql

import app.graphql.FetchPhoneNumbersForUserQuery.AvatarColour
import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader : (ResponseReader) -> AvatarColour {
  override fun invoke(reader: ResponseReader): AvatarColour {
    val __typename = reader.readString(AvatarColour.RESPONSE_FIELDS[0])!!
    val foreground = reader.readString(AvatarColour.RESPONSE_FIELDS[1])!!
    val background = reader.readString(AvatarColour.RESPONSE_FIELDS[2])!!
    return AvatarColour(__typename, foreground, background)
  }
}
