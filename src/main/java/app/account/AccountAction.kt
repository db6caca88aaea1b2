package app.account

import androidx.annotation.StringRes
import app.list.ListItemAction
import app.res.StringIds

/**
 * Each action is a singleton object, so click handlers can match actions by equality.
 */
public sealed class AccountAction(
  /**
   * Indicates whether the action is destructive (e.g., delete).
   */
  override val isDestructive: Boolean,
  /**
   * String resource ID for the menu item label.
   */
  @StringRes
  public override val labelResId: Int,
) : ListItemAction {
  /**
   * Only log out is marked destructive.
   */
  public object LogoutAction : AccountAction(
    isDestructive = true,
    labelResId = StringIds.log_out,
  )

  public object CancelAction : AccountAction(
    isDestructive = false,
    labelResId = StringIds.cancel,
  )
}
