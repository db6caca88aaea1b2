/*
 * Holds the views of a payment authentication screen: a CoordinatorLayout root together with a
 * circular progress indicator, a toolbar, a Stripe PaymentAuthWebView and a FrameLayout. Every
 * view is marked non-null, and getRoot() returns the CoordinatorLayout as stored, with no variant
 * or cast.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.view.PaymentAuthWebView;

public final class PaymentAuthBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PaymentAuthWebView webView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Each argument is stored in its matching field. All five are marked non-null, so after
   * construction callers can use them without checks.
   */
  public PaymentAuthBinding(@NonNull CoordinatorLayout rootView, @NonNull
      CircularProgressIndicator progressIndicator, @NonNull Toolbar toolbar, @NonNull
      PaymentAuthWebView webView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
