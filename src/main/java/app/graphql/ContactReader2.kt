package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * id and details are both required, and either one missing throws NullPointerException.
 */
@JvmField
val ContactReader: (ResponseReader) -> Contact? = { responseReader ->
  Contact(
      id = responseReader.readString(Contact.RESPONSE_FIELDS[0])!!,
      details = responseReader.readObject<ContactDetails>(Contact.RESPONSE_FIELDS[1]) { responseReader ->
          ContactDetailsReader.invoke(responseReader)
      }!!
  )
}
