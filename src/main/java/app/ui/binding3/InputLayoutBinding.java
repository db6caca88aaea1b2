/*
 * Holds a root layout, a leading view and an error text for two layouts that share this class. The
 * two layouts are told apart by the variant the caller passes in, so that number must agree with
 * the actual root type.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A binding whose root is a LinearLayout for variant 0 and a TextInputLayout otherwise.
 */
public final class InputLayoutBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final android.view.View leadingButton;

  @Nullable
  public final android.widget.TextView errorText;

  /**
   * For any variant other than 0, the root passed in must be a TextInputLayout, or getRoot()
   * throws ClassCastException.
   */
  public InputLayoutBinding(@NonNull LinearLayout rootView, @Nullable View
      leadingButton, @Nullable android.widget.TextView errorText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.leadingButton = leadingButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        // TextInputLayout is a LinearLayout subclass, which is why the LinearLayout field can hold
        // it.
        return (TextInputLayout) rootView;
    }
  }
}
