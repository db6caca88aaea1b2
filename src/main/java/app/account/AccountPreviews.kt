/*
 * Design-time previews for the account screen: a themed menu icon and four variants of
 * AccountPreview. The four account variants pair two layouts with two statuses. The layouts are a
 * close icon with the email shown and closing allowed, or a back icon with the email hidden and
 * closing not allowed. The statuses are Verified with a sample address, or SignedOut with a null
 * email. Each variant wraps its content in AppTheme and a Surface and passes three empty lambdas,
 * so no interaction in a preview does anything.
 */
package app.account

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.auth.AccountStatus
import app.res.DrawableIds
import app.res.StringIds
import app.theme.AppTheme
import app.theme.appColors

private object AccountPreviews {
  @Preview
  @Composable
  public fun ShowMenuIconPreview() {
    // Uses the theme's icon tint and the show_menu string as its content description, and is
    // rendered without any AppTheme wrapper.
    Icon(
      Icons.Filled.Menu,
      stringResource(StringIds.show_menu),
      tint = appColors().iconTint,
    )
  }

@Preview
@Composable
  public fun EmailVerifiedPreview() {
    AppTheme {
      Surface {
        // The three trailing lambdas are no-ops; only the state differs between these previews.
        AccountPreview(
          state =
            AccountPreviewState(
              iconResId = DrawableIds.ic_link_close,
              canClose = true,
              emailVisible = true,
              email = "email@example.com",
              accountStatus = AccountStatus.Verified
            ),
          {},
          {},
          {},
        )
      }
    }
  }

  @Preview
  @Composable
  public fun SignedOutPreview() {
    AppTheme {
      Surface {
        // The signed-out case passes a null email while still marking the email as visible.
        AccountPreview(
          state =
            AccountPreviewState(
              iconResId = DrawableIds.ic_link_close,
              canClose = true,
              emailVisible = true,
              email = null,
              accountStatus = AccountStatus.SignedOut),
          {},
          {},
          {},
        )
      }
    }
  }

@Preview
@Composable
  public fun LinkBackVerifiedPreview() {
    AppTheme {
      Surface {
        AccountPreview(
          state =
            AccountPreviewState(
              iconResId = DrawableIds.ic_link_back,
              canClose = false,
              emailVisible = false,
              email = "email@example.com",
              accountStatus = AccountStatus.Verified
            ),
          {},
          {},
          {},
        )
      }
    }
  }

@Preview
@Composable
  public fun LinkBackSignedOutPreview() {
    AppTheme {
      Surface {
        AccountPreview(
          state =
            AccountPreviewState(
              iconResId = DrawableIds.ic_link_back,
              canClose = false,
              emailVisible = false,
              email = null,
              accountStatus = AccountStatus.SignedOut
            ),
          {},
          {},
          {},
        )
      }
    }
  }

}
