package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch;

/**
 * Holds a LinearLayoutCompat root with a back button, avatar, list, reset button, scroll area,
 * three switches and a divider.
 */
public final class SettingsListBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppButton backButton;

  public final AppCompatImageView avatarImage;

  public final RecyclerView itemList;

  public final AppCompatButton resetButton;

  public final NestedScrollView scrollContent;

  public final SensibleSwitch switchOne;

  public final SensibleSwitch switchTwo;

  public final SensibleSwitch switchThree;

  public final View divider;

  /**
   * The three SensibleSwitch parameters share a type. Their order alone maps each view to
   * switchOne, switchTwo and switchThree.
   */
  public SettingsListBinding(LinearLayoutCompat rootView,
      AppButton backButton, AppCompatImageView avatarImage,
      RecyclerView itemList, AppCompatButton resetButton,
      NestedScrollView scrollContent, SensibleSwitch switchOne,
      SensibleSwitch switchTwo, SensibleSwitch switchThree,
      View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.itemList = itemList;
    this.resetButton = resetButton;
    this.scrollContent = scrollContent;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
