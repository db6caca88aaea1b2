package app.autoreply

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The out-of-hours switch's save that AutoReplyToggleListener launches: sends the new state through the
 * model. The continuation is the compiled lambda's own (always null here).
 */
class SetOutOfHoursAutoReplyTask(
    private val viewModel: AutoReplyViewModel,
    private val isChecked: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.outOfHoursAutoReplySwitchChanged(isChecked)
}
