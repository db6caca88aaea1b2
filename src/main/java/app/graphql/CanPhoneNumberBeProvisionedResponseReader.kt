package app.graphql

import k9.a_2

class CanPhoneNumberBeProvisionedResponseReader : v8.i_2<CanPhoneNumberBeProvisionedQuery.Data> {
  override fun a(reader: a_2): CanPhoneNumberBeProvisionedQuery.Data {
    // The me field is required, and a null value throws via !!.
    return CanPhoneNumberBeProvisionedQuery.Data(reader.f(CanPhoneNumberBeProvisionedQuery.Data.FIELDS[0], CanPhoneNumberBeProvisionedMeReader)!!)
  }
}
