package app.graphql

import v8.j_2

/**
 * Throws ClassCastException if the mapper returns anything other than an Icon.
 */
internal object NodeReader4 : (j_2.a_2) -> AvatarFields.Icon {
  override fun invoke(reader: j_2.a_2): AvatarFields.Icon {
    return reader.a(PhoneNumberAvatarMapper2) as AvatarFields.Icon
  }
}
