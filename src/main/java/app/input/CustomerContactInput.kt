package app.input

import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium
import app.codec.j_2
import app.codec.k_2
import v8.d_2

data class CustomerContactInput(
        val identity: String,
        val identityDisplay: j_2<String>,
        val medium: ContactMedium,
        val label: ContactLabel,
        val description: j_2<String> = j_2(null, false)
) : k_2 {
    /**
     * identity, medium and label are always written, the enums as rawValue. identityDisplay and
     * description are written only when their .b is true.
     */
    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.g("identity", identity)
                if (identityDisplay.b) { writer.g("identityDisplay", identityDisplay.a) }
                writer.g("medium", medium.rawValue)
                writer.g("label", label.rawValue)
                if (description.b) { writer.g("description", description.a) }
        }
    }
}
