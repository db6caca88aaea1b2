package app.chatdetail

/**
 * Clears the next-page loading flag; the conversation fetch calls this after every attempt.
 */
class SetLoadingFalseCoroutine(private val viewModel: ChatDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.isLoadingNextPage.value = false
    }
}
