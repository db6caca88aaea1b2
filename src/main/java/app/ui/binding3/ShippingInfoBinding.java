package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;

/**
 * A binding for a shipping information form.
 */
public final class ShippingInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CountryTextInputLayout countryLayout;

  @NonNull
  public final StripeEditText nameInput;

  @NonNull
  public final StripeEditText emailInput;

  @NonNull
  public final StripeEditText phoneInput;

  @NonNull
  public final StripeEditText line1Input;

  @NonNull
  public final StripeEditText line2Input;

  @NonNull
  public final StripeEditText cityInput;

  @NonNull
  public final StripeEditText postalInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout line1Layout;

  @NonNull
  public final TextInputLayout line2Layout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout postalLayout;

  /**
   * All sixteen arguments are marked non-null. The seven inputs share one type and the seven
   * layouts share another, so putting one in the wrong position still compiles. Callers must
   * follow the order exactly; for example, the fourth input is line1Input, not cityInput.
   */
  public ShippingInfoBinding(@NonNull ShippingInfoWidget rootView,
      @NonNull CountryTextInputLayout countryLayout, @NonNull StripeEditText nameInput,
      @NonNull StripeEditText emailInput, @NonNull StripeEditText phoneInput,
      @NonNull StripeEditText line1Input, @NonNull StripeEditText line2Input,
      @NonNull StripeEditText cityInput, @NonNull StripeEditText postalInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout line1Layout,
      @NonNull TextInputLayout line2Layout, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputLayout postalLayout) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.line1Input = line1Input;
    this.line2Input = line2Input;
    this.cityInput = cityInput;
    this.postalInput = postalInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.cityLayout = cityLayout;
    this.postalLayout = postalLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
