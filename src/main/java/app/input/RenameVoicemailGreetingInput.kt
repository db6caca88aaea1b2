package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.j_2
import app.codec.k_2
import v8.d_2

data class RenameVoicemailGreetingInput(
        val id: String,
        val name: String,
        val phoneNumberId: j_2<String?>
) : k_2 {
    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.d("id", CustomType.ID, id)
                writer.g("name", name)
                // phoneNumberId is written only when its .b is true, and may then carry a null id.
                if (phoneNumberId.b) { writer.d("phoneNumberId", CustomType.ID, phoneNumberId.a) }
        }
    }
}
