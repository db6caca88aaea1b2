package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

/**
 * Changes to a phone number's name and avatar
 *
 */
data class PhoneNumberPatch(
  /**
   * Name of the phone number
   */
  val name: Input<String?> = Input.absent(),
  /**
   * Avatar icon of the phone number
   */
  val avatarIcon: Input<PhoneNumberAvatarIcon?> = Input.absent(),
  /**
   * Avatar colour of the phone number
   */
  val avatarColour: Input<PhoneNumberAvatarColour?> = Input.absent()
) : InputType {
  /**
   * Only defined fields are written, so a patch with every field absent has no fields.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (name.defined) {
        it.writeString("name", name.value)
      }
      if (avatarIcon.defined) {
        // Enums are sent by their rawValue string. A defined null sends explicit null instead of
        // leaving the field out.
        it.writeString("avatarIcon", avatarIcon.value?.rawValue)
      }
      if (avatarColour.defined) {
        it.writeString("avatarColour", avatarColour.value?.rawValue)
      }
    }
}
