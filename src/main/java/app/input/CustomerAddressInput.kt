package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomerAddressInput(
        val addressLine1: Input<String?> = Input.absent(),
        val addressLine2: Input<String?> = Input.absent(),
        val townOrCity: Input<String?> = Input.absent(),
        val countyOrState: Input<String?> = Input.absent(),
        val postalOrZipcode: Input<String?> = Input.absent(),
        val countryOrRegion: Input<String?> = Input.absent()
) : InputType {
    /**
     * Each field defaults to Input.absent() and is written only when its .b is true, so an unset
     * field is left out, while a set one goes out even with a null .a.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
            if (addressLine1.defined) { writer.writeString("addressLine1", addressLine1.value) }
            if (addressLine2.defined) { writer.writeString("addressLine2", addressLine2.value) }
            if (townOrCity.defined) { writer.writeString("townOrCity", townOrCity.value) }
            if (countyOrState.defined) { writer.writeString("countyOrState", countyOrState.value) }
            if (postalOrZipcode.defined) { writer.writeString("postalOrZipcode", postalOrZipcode.value) }
            if (countryOrRegion.defined) { writer.writeString("countryOrRegion", countryOrRegion.value) }
        }
    }
}
