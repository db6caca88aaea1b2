/*
 * Removes a pending group's upload task ids and its send task id from the shared store, then posts
 * the group's position on progressEvent.
 */
package app.chatdetail

class RemoveIds(
    private val group: PendingAttachments,
    private val viewModel: ChatDetailViewModel,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val uploaded =
            group.attachments.map { it.uploadTaskId }
        PendingAttachmentStore.pendingTaskIds.removeAll(uploaded)
        PendingAttachmentStore.pendingTaskIds.remove(group.sendTaskId)
        viewModel.progressEvent.postValue(position)
    }
}
