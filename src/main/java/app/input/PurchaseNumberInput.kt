package app.input

import app.codec.k_2
import v8.d_2

data class PurchaseNumberInput(
        val phoneNumberE164: String
) : k_2 {
    /**
     * The single field is always written as a plain string under its own name.
     */
    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.g("phoneNumberE164", phoneNumberE164)
        }
    }
}
