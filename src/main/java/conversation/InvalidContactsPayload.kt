package conversation

import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.type.CustomerContactUpdateFailureType
import app.codec.q_2
import v8.j_2

/**
 * Both nested objects are non-null, and the mapper applies !! to each. A missing contact or reason
 * therefore throws.
 */
data class InvalidContactsPayload(
  val typeName: String,
  val contact: PayloadContact,
  val reasonForFailure: ReasonForFailure,
) {
    object InvalidContactsPayloadMapper {

        /**
         * Indices 0–2 must match InvalidContactsPayload.fields: the type name, then contact, then
         * reasonForFailure.
         */
        fun read(reader: j_2): InvalidContactsPayload {
            val fields = InvalidContactsPayload.fields
            val typeName = reader.c(fields[0])!!
            val contact = reader.f<PayloadContact>(fields[1], PayloadContactReader)!!
            val reasonForFailure = reader.f<ReasonForFailure>(fields[2], ReasonForFailureReader)!!
            return InvalidContactsPayload(typeName, contact, reasonForFailure)
        }

        object ReasonForFailureReader : (j_2) -> ReasonForFailure {
            override fun invoke(reader: j_2): ReasonForFailure {
                val fields = ReasonForFailure.fields
                val typeName = reader.c(fields[0])!!
                val typeRaw = reader.c(fields[1])!!
                // An unknown failure-type string falls back to UNKNOWN__ instead of throwing.
                // message stays nullable.
                val type = CustomerContactUpdateFailureType.values()
                    .firstOrNull { it.rawValue == typeRaw }
                    ?: CustomerContactUpdateFailureType.UNKNOWN__
                val message = reader.c(fields[2])
                return ReasonForFailure(typeName, type, message)
            }

        }

        object PayloadContactReader : (j_2) -> PayloadContact {
            override fun invoke(reader: j_2): PayloadContact {
                val fields = PayloadContact.fields
                val typeName = reader.c(fields[0])!!
                val identity = reader.c(fields[1])!!
                val identityDisplay = reader.c(fields[2])
                val mediumRaw = reader.c(fields[3])!!
                val medium = ContactMedium.fromRawValue(mediumRaw)
                // label is kept as the raw string here, unlike Contact, where it is mapped to
                // ContactLabel.
                val label = reader.c(fields[4])!!
                return PayloadContact(typeName, identity, identityDisplay, medium, label)
            }
        }
    }
    /**
     * identity comes before identityDisplay, the reverse of Contact, and PayloadContactReader
     * indexes fields in this order.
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

          /**
           * Only identityDisplay passes true as the third argument, matching its nullable
           * property.
           */
          val fields: Array<q_2> = arrayOf(
            q_2.b_2.i("__typename", "__typename", false),
            q_2.b_2.i("identity", "identity", false),
            q_2.b_2.i("identityDisplay", "identityDisplay", true),
            q_2.b_2.d("medium", "medium", false),
            q_2.b_2.i("label", "label", false),
          )
        }
    }

    data class ReasonForFailure(
        val typeName: String,
        val type: CustomerContactUpdateFailureType,
        val message: String?,
    ) {

        override fun toString(): String =
            "ReasonForFailure(__typename=$typeName, type=$type, message=$message)"

        companion object {

          val fields: Array<q_2> = arrayOf(
            q_2.b_2.i("__typename", "__typename", false),
            q_2.b_2.d("type", "type", false),
            q_2.b_2.i("message", "message", true),
          )
        }
    }

    override fun toString(): String =
        "InvalidContactsPayload(__typename=$typeName, contact=$contact, reasonForFailure=$reasonForFailure)"

    companion object {

      /**
       * contact and reasonForFailure pass false, in line with the !! applied to both in read.
       */
      val fields: Array<q_2> = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.h("contact", "contact", null, false),
        q_2.b_2.h("reasonForFailure", "reasonForFailure", null, false),
      )
    }
}
