package app.chatdetail

/**
 * Sets the next-page loading flag before the conversation fetch starts.
 */
class SetLoadingTrueCoroutine(private val viewModel: ChatDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.isLoadingNextPage.value = true
    }
}
