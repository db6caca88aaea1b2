package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.j_2
import app.codec.k_2
import v8.d_2
import v8.e_2

data class SetDefaultVoicemailGreetingInput(
    val id: j_2<String> = j_2(null, false),
    val phoneNumberId: j_2<String> = j_2(null, false),
) : k_2 {

    override fun a(): d_2 = object : d_2 {
        // Both fields are optional; with neither defined, the writer gets no fields at all.
        override fun a(writer: e_2) {
            if (id.b) writer.g("id", id.a)
            if (phoneNumberId.b) writer.d("phoneNumberId", CustomType.ID, phoneNumberId.a)
        }
    }
}
