/*
 * Does the same pending-id removal and position post as RemoveIds, then asks the view model to
 * reload messages.
 */
package app.chatdetail

class RemoveIdsAndRefresh(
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
        // Runs only after the ids are removed and the position is posted.
        viewModel.refreshMessages(true)
    }
}
