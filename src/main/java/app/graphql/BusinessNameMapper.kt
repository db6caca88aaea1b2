package app.graphql

import app.reader.DataReader
import app.response.ResponseFieldMapper

class BusinessNameMapper : ResponseFieldMapper<BusinessNameQuery.Data> {
  override fun map(reader: DataReader): BusinessNameQuery.Data {
    // me is required, so a null object throws here instead of yielding Data.
    val me: BusinessNameQuery.Me = reader.readObject(BusinessNameQuery.Data.RESPONSE_FIELDS[0],
        ImportedCustomerMapper)!!
    return BusinessNameQuery.Data(me)
  }
}
