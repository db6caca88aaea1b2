/*
 * Binds the paywall's views under a LinearLayout root: the price and trial texts, the price
 * spinner, a rule line, the scroll container, the picked number, the continue button, and the
 * terms, privacy and log-out links. Construction goes only through bind, from either inflate
 * overload or directly, and bind finds ten views before calling the private constructor. The
 * continue button is stored under two field names, so code using either name acts on the same
 * AppButton. The fields are final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_paywall: the paywall: the picked number, the offer's price (title) and trial
 * (footer) texts, the price's loading indicator, the continue button and the terms, privacy and log-out links.
 */
public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton continueButton;

  /** The same button as {@link #continueButton}: the paywall's renderers (OfferStateRenderer, ...) read it as actionButton. */
  @NonNull
  public final AppButton actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View horizontalRule;

  @NonNull
  public final ProgressBar loadingIndicatorPrice;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView provisionedNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsAndConditionsTextView;

  /**
   * Parameter order differs from field order: footerText and titleText come last, so bind's call
   * must pass them in that position. Swapping the two TextViews would still compile but would mix
   * up the price and trial texts.
   */
  private FragmentPaywallBinding(@NonNull LinearLayout rootView, @NonNull AppButton continueButton,
      @NonNull View horizontalRule, @NonNull ProgressBar loadingIndicatorPrice,
      @NonNull TextView logoutTextView, @NonNull TextView privacyTextView,
      @NonNull TextView provisionedNumber, @NonNull ScrollView scrollView,
      @NonNull TextView termsAndConditionsTextView, @NonNull TextView footerText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    // actionButton aliases continueButton, so a listener or text set through one shows on the
    // other; both name the same view.
    this.actionButton = continueButton;
    this.footerText = footerText;
    this.titleText = titleText;
    this.horizontalRule = horizontalRule;
    this.loadingIndicatorPrice = loadingIndicatorPrice;
    this.logoutTextView = logoutTextView;
    this.privacyTextView = privacyTextView;
    this.provisionedNumber = provisionedNumber;
    this.scrollView = scrollView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the paywall root for bind. attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Ten lookups run in this order, ending with footerText and then titleText. If
      // horizontalRule and titleText are both missing, horizontalRule is the one reported.
      id = R.id.continueButton;
      AppButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.horizontalRule;
      View horizontalRule = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRule == null) {
        break missingId;
      }

      id = R.id.loadingIndicatorPrice;
      ProgressBar loadingIndicatorPrice = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorPrice == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.provisionedNumber;
      TextView provisionedNumber = ViewBindings.findChildViewById(rootView, id);
      if (provisionedNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      // actionButton gets no lookup of its own.
      return new FragmentPaywallBinding((LinearLayout) rootView, continueButton, horizontalRule, loadingIndicatorPrice, logoutTextView, privacyTextView, provisionedNumber, scrollView, termsAndConditionsTextView, footerText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first unresolved view by its full resource name, so a partial paywall
    // binding is never handed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
