/*
 * Holds the views of a payment button layout: the root, an icon, a processing-state container and
 * a PrimaryButton from the Stripe payment sheet library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PrimaryButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout processingStateContainer;

  /**
   * The Stripe PrimaryButton instance within this layout, kept non-null.
   */
  @NonNull
  public final PrimaryButton uikitButton;

  public PrimaryButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout processingStateContainer, @NonNull PrimaryButton uikitButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.processingStateContainer = processingStateContainer;
    this.uikitButton = uikitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
