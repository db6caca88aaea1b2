package app.account

import androidx.compose.runtime.Composable
import app.list.ListItemList

/**
 * Displays the account actions for logging out or canceling.
 *
 * Each [AccountAction] is shown as a list item and the matching callback is invoked when it is
 * clicked.
 *
 * @param onLogoutClick Callback invoked when the log out item is clicked.
 * @param onCancelClick Callback invoked when the cancel item is clicked.
 */
@Composable
fun AccountActions(
  onLogoutClick: () -> Unit ,
  onCancelClick: () -> Unit ,
) {

  // List order sets display order: log out first, then cancel.
  ListItemList(
    actions = listOf(AccountAction.LogoutAction, AccountAction.CancelAction),
    onActionClick = { item ->
      when (item) {
        // Any other ListItemAction reaching this handler is ignored.
        AccountAction.LogoutAction -> onLogoutClick()
        AccountAction.CancelAction -> onCancelClick()
        else -> {}
      }
    }
  )
}
