package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * id and verificationStatus are both required, and either one missing throws NullPointerException.
 */
@JvmField
val ChildReader: (ResponseReader) -> Child? = { responseReader ->
  Child(
      id = responseReader.readString(Child.RESPONSE_FIELDS[0])!!,
      verificationStatus = responseReader.readObject<VerificationStatus>(Child.RESPONSE_FIELDS[1]) { responseReader ->
          VerificationStatusReader.invoke(responseReader)
      }!!
  )
}
