/*
 * Holds a voicemail greeting read from a GraphQL response, together with the field definitions
 * used to read it. Mapper.map looks up each field in FIELDS by index, so the array order and the
 * indexes in map must change together. Every field except id is required, and a missing required
 * field throws NullPointerException during mapping.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType

/**
 * Values are immutable, and data-class equality compares all seven properties, including the
 * nullable id.
 */
data class VoicemailGreetingFragment(
  val __typename: String,
  val id: String?,
  val name: String,
  val url: String,
  val isEnabledForMissedCalls: Boolean,
  val isEnabledForWorkingHours: Boolean,
  val editable: Boolean
) {
  object Mapper {
    @JvmStatic
    fun map(reader: ResponseReader): VoicemailGreetingFragment {
      val fields = FIELDS
      val __typename = reader.readString(fields[0])!!
      // id uses the ID custom type and is cast to String? without !!, which matches its optional
      // flag of true in FIELDS, so a missing id becomes null.
      val id = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as String?
      val name = reader.readString(fields[2])!!
      val url = reader.readString(fields[3])!!
      // These three flags are forced non-null, so a response that leaves out any of them fails
      // here instead of defaulting to false.
      val isEnabledForMissedCalls = reader.readBoolean(fields[4])!!
      val isEnabledForWorkingHours = reader.readBoolean(fields[5])!!
      val editable = reader.readBoolean(fields[6])!!
      return VoicemailGreetingFragment(
        __typename = __typename,
        id = id,
        name = name,
        url = url,
        isEnabledForMissedCalls = isEnabledForMissedCalls,
        isEnabledForWorkingHours = isEnabledForWorkingHours,
        editable = editable
      )
    }
  }

  companion object {
    // isEnabledForMissedCalls is read from the response field "enabled"
    @JvmField
    val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forBoolean("isEnabledForMissedCalls", "enabled", null, false, null),
        ResponseField.forBoolean("isEnabledForWorkingHours", "isEnabledForWorkingHours", null, false, null),
        ResponseField.forBoolean("editable", "editable", null, false, null)
        )
  }
}
