package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2
import v8.e_2

data class DeleteConversationsInput(
    val ids: List<String>,
) : k_2 {

    override fun a(): d_2 = object : d_2 {
        override fun a(writer: e_2) {
            // ids is always written, even when empty.
            writer.e("ids", IdsWriter(this@DeleteConversationsInput))
        }
    }

    class IdsWriter(private val input: DeleteConversationsInput) : Function1<e_2.a_2, Unit> {
        override fun invoke(listItemWriter: e_2.a_2) {
            // Each id goes out as CustomType.ID in order, with duplicates kept.
            input.ids.forEach { listItemWriter.a(CustomType.ID, it) }
        }
    }
}
