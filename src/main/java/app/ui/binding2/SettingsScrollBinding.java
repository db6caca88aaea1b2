package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a ScrollView, and getRoot returns it rather than any inner view.
 */
public final class SettingsScrollBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatImageButton backButton;

  public final AppCompatButton helpButton;

  public final TextView titleView;

  public final AppButton saveButton;

  public final TextView summaryView;

  public final AppButton resetButton;

  public final SensibleSwitch soundSwitch;

  public final SensibleSwitch vibrateSwitch;

  /**
   * The two SensibleSwitch and two AppButton parameters share types, so a swapped sound/vibrate or
   * save/reset argument compiles. Keep the declared order. Nothing is null-checked.
   */
  public SettingsScrollBinding(
      final ScrollView rootView,
      final AppCompatImageButton backButton,
      final AppCompatButton helpButton,
      final TextView titleView,
      final AppButton saveButton,
      final TextView summaryView,
      final AppButton resetButton,
      final SensibleSwitch soundSwitch,
      final SensibleSwitch vibrateSwitch
  ) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.summaryView = summaryView;
    this.resetButton = resetButton;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
