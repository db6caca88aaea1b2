package app.chatdetail

/**
 * Stores the fetch exception in the view model's refresh error state.
 */
class ReportErrorCoroutine(
    private val viewModel: ChatDetailViewModel,
    private val error: Exception,
) {
    suspend operator fun invoke() {
        viewModel.refreshError.value = error
    }
}
