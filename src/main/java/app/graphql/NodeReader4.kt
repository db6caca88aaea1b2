package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Throws ClassCastException if the mapper returns anything other than an Icon.
 */
internal object NodeReader4 : (ResponseReader.ListItemReader) -> AvatarFields.Icon {
  override fun invoke(reader: ResponseReader.ListItemReader): AvatarFields.Icon {
    return reader.readObject(PhoneNumberAvatarMapper2) as AvatarFields.Icon
  }
}
