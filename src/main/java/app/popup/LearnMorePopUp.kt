/*
 * Describes a pop-up whose primary action selects for chat and whose secondary action, labelled
 * with the learn_more string, opens the privacy policy. All its binding and dismiss hooks do
 * nothing. Being Serializable, it needs both action fields to be serializable as well.
 */
package app.popup

import app.navigation2.OpenPrivacyPolicyAction
import app.navigation2.SelectForChatAction
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import java.io.Serializable

class LearnMorePopUp(
  private val primaryAction: SelectForChatAction,
  private val secondaryAction: OpenPrivacyPolicyAction,
) : PopUpMessageViewModel, Serializable {

  override fun getPrimaryAction() = primaryAction
  override fun getSecondaryAction() = secondaryAction

  override fun getSecondaryButtonTextResId() = R.string.learn_more


  override fun onContinueBound() {

  }

  override fun onButtonBound() {

  }

  override fun onIconBound() {

  }

  override fun onMessageBound() {

  }

  override fun onTitleBound() {

  }

  override fun onDismiss() {

  }
}
