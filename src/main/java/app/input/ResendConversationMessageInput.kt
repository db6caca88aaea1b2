package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2

data class ResendConversationMessageInput(
        val id: String
) : k_2 {
    /**
     * The single id is written as CustomType.ID, not as a plain string.
     */
    override fun a(): d_2 {
        return d_2 { writer ->
            writer.d("id", CustomType.ID, id)
        }
    }
}
