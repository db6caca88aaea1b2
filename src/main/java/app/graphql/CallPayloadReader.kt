package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are required. A null id or a null phone-number object throws NullPointerException.
 */
@JvmField
val CallPayloadReader: (ResponseReader) -> CallPayload? = { responseReader ->
  CallPayload(
      id = responseReader.readString(CallPayload.RESPONSE_FIELDS[0])!!,
      phoneNumberPayload = responseReader.readObject<PhoneNumberPayload>(CallPayload.RESPONSE_FIELDS[1]) { responseReader ->
          PhoneNumberPayloadReader.invoke(responseReader)
      }!!
  )
}
