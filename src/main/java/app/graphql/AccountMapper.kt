/*
 * Builds a CreateBusinessForCurrentUserMutation.Business from a response reader. It reads the
 * eight FIELDS entries in order and passes them by position to the constructor; nested objects are
 * handed to PrimaryPhoneNumberReader and SubscriptionEntitlementsMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AccountStatus
import conversation.PrimaryPhoneNumberReader
import app.graphql.CreateBusinessForCurrentUserMutation.Business
import app.graphql.CreateBusinessForCurrentUserMutation.Business.Companion.FIELDS

object AccountMapper : (ResponseReader) -> Business {
  override fun invoke(reader: ResponseReader): Business {
    // Entries 0–3, 5 and 7 are asserted with !!, so a null there throws NullPointerException.
    // Entries 4 and 6 may be null, and the custom scalars at 3 and 5 are decoded as String.
    return Business(
        reader.readString(FIELDS[0])!!,
        AccountStatus.fromRawValue(reader.readString(FIELDS[1])!!),
        reader.readString(FIELDS[2])!!,
        reader.readCustomType<String>(FIELDS[3] as ResponseField.CustomTypeField)!!,
        reader.readString(FIELDS[4]),
        reader.readCustomType<String>(FIELDS[5] as ResponseField.CustomTypeField)!!,
        reader.readObject(FIELDS[6], PrimaryPhoneNumberReader),
        reader.readObject(FIELDS[7], SubscriptionEntitlementsMapper)!!
    )
  }
}
