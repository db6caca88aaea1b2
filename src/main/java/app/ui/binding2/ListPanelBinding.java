/*
 * View binding for a LinearLayout panel with a title, top and bottom ConstraintLayout sections, a
 * FrameLayout content area, a RecyclerView list, three AppButtons, two image buttons and a divider
 * View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ListPanelBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final AppButton primaryButton;

  public final AppCompatImageButton leftIconButton;

  public final AppCompatImageButton rightIconButton;

  public final AppButton secondaryButton;

  public final TextView titleText;

  public final ConstraintLayout topLayout;

  public final FrameLayout contentFrame;

  public final ConstraintLayout bottomLayout;

  public final RecyclerView itemList;

  public final AppButton footerButton;

  /**
   * Held as a plain View, so any view type can serve as the divider.
   */
  public final View divider;

  /**
   * Three AppButtons and two image buttons share types, so only the parameter order separates
   * primary, secondary and footer buttons, and the left from the right icon; the constructor
   * stores each view without checks.
   */
  public ListPanelBinding(LinearLayout rootView, AppButton primaryButton,
      AppCompatImageButton leftIconButton, AppCompatImageButton rightIconButton,
      AppButton secondaryButton, TextView titleText,
      ConstraintLayout topLayout, FrameLayout contentFrame,
      ConstraintLayout bottomLayout, RecyclerView itemList,
      AppButton footerButton, View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.leftIconButton = leftIconButton;
    this.rightIconButton = rightIconButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.contentFrame = contentFrame;
    this.bottomLayout = bottomLayout;
    this.itemList = itemList;
    this.footerButton = footerButton;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
