package app.input

import app.codec.j_2
import app.codec.k_2
import v8.d_2

data class CustomerAddressInput(
        val addressLine1: j_2<String?> = j_2(null, false),
        val addressLine2: j_2<String?> = j_2(null, false),
        val townOrCity: j_2<String?> = j_2(null, false),
        val countyOrState: j_2<String?> = j_2(null, false),
        val postalOrZipcode: j_2<String?> = j_2(null, false),
        val countryOrRegion: j_2<String?> = j_2(null, false)
) : k_2 {
    /**
     * Each field defaults to j_2(null, false) and is written only when its .b is true, so an unset
     * field is left out, while a set one goes out even with a null .a.
     */
    override fun a(): d_2 {
        return d_2 {
            writer ->
            if (addressLine1.b) { writer.g("addressLine1", addressLine1.a) }
            if (addressLine2.b) { writer.g("addressLine2", addressLine2.a) }
            if (townOrCity.b) { writer.g("townOrCity", townOrCity.a) }
            if (countyOrState.b) { writer.g("countyOrState", countyOrState.a) }
            if (postalOrZipcode.b) { writer.g("postalOrZipcode", postalOrZipcode.a) }
            if (countryOrRegion.b) { writer.g("countryOrRegion", countryOrRegion.a) }
        }
    }
}
