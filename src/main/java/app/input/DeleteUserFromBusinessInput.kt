/*
 * Describes removing a user from a business and what happens to the nodes that user owns. The user
 * ID is always written, while the transfer target and the delete behaviour are written only when
 * defined.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.OwnedNodesDeleteBehaviour

data class DeleteUserFromBusinessInput(
  val userIdToDelete: String,
  val userIdToTransferOwnedNodes: Input<String?> = Input.absent(),
  val ownedNodesBehaviour: Input<OwnedNodesDeleteBehaviour?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("userIdToDelete", CustomType.ID, userIdToDelete)
      // Defined with a null value still writes the key, carrying a null ID.
      if (userIdToTransferOwnedNodes.defined) {
        writer.writeCustom("userIdToTransferOwnedNodes", CustomType.ID,
            userIdToTransferOwnedNodes.value)
      }
      if (ownedNodesBehaviour.defined) {
        // The enum travels as its rawValue string, and a defined null becomes a null string.
        writer.writeString("ownedNodesBehaviour", ownedNodesBehaviour.value?.rawValue)
      }
    }
  }
}
