package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.j_2
import app.codec.k_2
import v8.d_2
import v8.e_2

data class SendBroadcastMessageInput(
    val listId: String,
    val message: String,
    val phoneNumberId: j_2<String>,
) : k_2 {

    /**
     * listId and message are always written. phoneNumberId has no default, so callers always pass
     * one.
     */
    override fun a(): d_2 = object : d_2 {
        override fun a(writer: e_2) {
            writer.d("listId", CustomType.ID, listId)
            writer.g("message", message)
            if (phoneNumberId.b) writer.d("phoneNumberId", CustomType.ID, phoneNumberId.a)
        }
    }
}
