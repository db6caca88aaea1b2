/*
 * Turns the phone_number_area_code_field layout into one object with typed references to the root
 * LinearLayout and six child views. inflate builds the view tree and hands it to bind. bind looks
 * each child up by id in a fixed order and constructs the binding only when all six are found, so
 * holders can use every field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.phone_number_area_code_field: PhoneNumberAreaCodeField's title, country code and number input, and error label.
 */
public final class PhoneNumberAreaCodeFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All child fields are set once in the constructor and are never null, because bind refuses to
   * build a binding with a view missing.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView mainCountryCodeLabel;

  @NonNull
  public final TextView mainCountryFlagLabel;

  @NonNull
  public final EditText mainEditTextInput;

  @NonNull
  public final TextView titleTextView;

  private PhoneNumberAreaCodeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTextView,
      @NonNull LinearLayout inputLayout,
      @NonNull TextView mainCountryCodeLabel,
      @NonNull TextView mainCountryFlagLabel,
      @NonNull EditText mainEditTextInput,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.mainCountryCodeLabel = mainCountryCodeLabel;
    this.mainCountryFlagLabel = mainCountryFlagLabel;
    this.mainEditTextInput = mainEditTextInput;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberAreaCodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to resolve them
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberAreaCodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attachment happens below, so the
    // inflated root is always the view that gets bound. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.phone_number_area_code_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberAreaCodeFieldBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. If both inputLayout and titleTextView were absent, the error
      // would name inputLayout.
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.mainCountryCodeLabel;
      TextView mainCountryCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainCountryCodeLabel == null) {
        break missingId;
      }

      id = R.id.mainCountryFlagLabel;
      TextView mainCountryFlagLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainCountryFlagLabel == null) {
        break missingId;
      }

      id = R.id.mainEditTextInput;
      EditText mainEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (mainEditTextInput == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view's root is not a LinearLayout.
      return new PhoneNumberAreaCodeFieldBinding((LinearLayout) rootView, errorTextView, inputLayout, mainCountryCodeLabel, mainCountryFlagLabel, mainEditTextInput, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
