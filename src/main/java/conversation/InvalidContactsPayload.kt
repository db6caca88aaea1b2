/*
 * Represents one failed contact update: the contact that was rejected and the reason, each read
 * from a nested response object. InvalidContactsPayloadMapper.read drives the parse, reading
 * __typename and then handing the two nested objects to PayloadContactReader and
 * ReasonForFailureReader, which each walk their own fields array by index. All three levels force
 * their non-optional fields with !!, so a null there throws NullPointerException during reading.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.type.CustomerContactUpdateFailureType

data class InvalidContactsPayload(
  val typeName: String,
  val contact: PayloadContact,
  val reasonForFailure: ReasonForFailure,
) {
    object InvalidContactsPayloadMapper {

        /**
         * Both nested objects are declared non-optional, so a missing contact or reason aborts the
         * whole read rather than yielding a partial payload.
         */
        fun read(reader: ResponseReader): InvalidContactsPayload {
            val fields = InvalidContactsPayload.fields
            val typeName = reader.readString(fields[0])!!
            val contact = reader.readObject<PayloadContact>(fields[1], PayloadContactReader)!!
            val reasonForFailure = reader.readObject<ReasonForFailure>(fields[2], ReasonForFailureReader)!!
            return InvalidContactsPayload(typeName, contact, reasonForFailure)
        }

        object ReasonForFailureReader : (ResponseReader) -> ReasonForFailure {
            override fun invoke(reader: ResponseReader): ReasonForFailure {
                val fields = ReasonForFailure.fields
                val typeName = reader.readString(fields[0])!!
                val typeRaw = reader.readString(fields[1])!!
                // An unrecognised failure type string maps to UNKNOWN__ rather than throwing;
                // message stays null when absent.
                val type = CustomerContactUpdateFailureType.values()
                    .firstOrNull { it.rawValue == typeRaw }
                    ?: CustomerContactUpdateFailureType.UNKNOWN__
                val message = reader.readString(fields[2])
                return ReasonForFailure(typeName, type, message)
            }

        }

        object PayloadContactReader : (ResponseReader) -> PayloadContact {
            override fun invoke(reader: ResponseReader): PayloadContact {
                val fields = PayloadContact.fields
                val typeName = reader.readString(fields[0])!!
                val identity = reader.readString(fields[1])!!
                val identityDisplay = reader.readString(fields[2])
                // medium is an enum field read as a string and converted by
                // ContactMedium.fromRawValue.
                val mediumRaw = reader.readString(fields[3])!!
                val medium = ContactMedium.fromRawValue(mediumRaw)
                // Unlike CustomerFromVcfFragment.Contact, label is kept as the raw string here,
                // with no ContactLabel lookup.
                val label = reader.readString(fields[4])!!
                return PayloadContact(typeName, identity, identityDisplay, medium, label)
            }
        }
    }
    /**
     * Contact as returned in a failure; identityDisplay is the only nullable value, matching the
     * single optional descriptor at index 2.
     */
    data class PayloadContact(
        val typeName: String,
        val identity: String,
        val identityDisplay: String?,
        val medium: ContactMedium,
        val label: String,
    ) {

        override fun toString(): String =
            "Contact(__typename=$typeName, identity=$identity, identityDisplay=$identityDisplay, medium=$medium, label=$label)"

        companion object {

          val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("identity", "identity", null, false, null),
            ResponseField.forString("identityDisplay", "identityDisplay", null, true, null),
            ResponseField.forEnum("medium", "medium", null, false, null),
            ResponseField.forString("label", "label", null, false, null),
          )
        }
    }

    /**
     * Failure cause: a typed failure category plus a message that may be null.
     */
    data class ReasonForFailure(
        val typeName: String,
        val type: CustomerContactUpdateFailureType,
        val message: String?,
    ) {

        override fun toString(): String =
            "ReasonForFailure(__typename=$typeName, type=$type, message=$message)"

        companion object {

          val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forString("message", "message", null, true, null),
          )
        }
    }

    override fun toString(): String =
        "InvalidContactsPayload(__typename=$typeName, contact=$contact, reasonForFailure=$reasonForFailure)"

    companion object {

      /**
       * read depends on this index order: 0 type name, 1 contact, 2 reason; reordering would feed
       * objects to the wrong reader.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("contact", "contact", null, false, null),
        ResponseField.forObject("reasonForFailure", "reasonForFailure", null, false, null),
      )
    }
}
