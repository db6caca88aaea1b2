/*
 * Updates a business record: the name is mandatory and each address, billing and time-zone field
 * is optional. The marshaller writes the name, then tests every optional in turn and writes only
 * those that are defined, so a partial update touches just the supplied fields.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UpdateBusinessInput(
  val name: String,
  val timeZone: Input<String>,
  val invoiceName: Input<String>,
  val billingCountryCode: Input<String>,
  val addressLine1: Input<String>,
  val addressLine2: Input<String>,
  val city: Input<String>,
  val state: Input<String>,
  val postalOrZipCode: Input<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("name", name)
      // For example, if only city is defined, the payload holds just name and city, and the other
      // keys are left out.
      if (timeZone.defined) {
        writer.writeString("timeZone", timeZone.value)
      }
      if (invoiceName.defined) {
        writer.writeString("invoiceName", invoiceName.value)
      }
      if (billingCountryCode.defined) {
        writer.writeString("billingCountryCode", billingCountryCode.value)
      }
      if (addressLine1.defined) {
        writer.writeString("addressLine1", addressLine1.value)
      }
      if (addressLine2.defined) {
        writer.writeString("addressLine2", addressLine2.value)
      }
      if (city.defined) {
        writer.writeString("city", city.value)
      }
      if (state.defined) {
        writer.writeString("state", state.value)
      }
      if (postalOrZipCode.defined) {
        writer.writeString("postalOrZipCode", postalOrZipCode.value)
      }
    }
  }
}
