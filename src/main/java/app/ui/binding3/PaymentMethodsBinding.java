/*
 * Holds the views of a payment-method list screen: the outer CoordinatorLayout root, a second
 * CoordinatorLayout, a FrameLayout container, a linear progress indicator, a Stripe
 * PaymentMethodsRecyclerView and a toolbar. All six are marked non-null and are set once in the
 * constructor; getRoot() returns the outer coordinator.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.stripe.android.view.PaymentMethodsRecyclerView;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final PaymentMethodsRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and contentCoordinator have the same type, so swapping the first two arguments still
   * compiles but makes getRoot() return the inner coordinator.
   */
  public PaymentMethodsBinding(@NonNull CoordinatorLayout rootView, @NonNull
      CoordinatorLayout contentCoordinator, @NonNull FrameLayout listContainer, @NonNull
      LinearProgressIndicator progressIndicator, @NonNull PaymentMethodsRecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentCoordinator = contentCoordinator;
    this.listContainer = listContainer;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
