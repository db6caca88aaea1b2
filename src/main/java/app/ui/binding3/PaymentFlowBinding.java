/*
 * Pairs a FrameLayout root with a Stripe PaymentFlowViewPager; both are marked non-null, and
 * getRoot() returns the frame as stored, with no variant or cast.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.PaymentFlowViewPager;

public final class PaymentFlowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PaymentFlowViewPager viewPager;

  public PaymentFlowBinding(@NonNull FrameLayout rootView, @NonNull PaymentFlowViewPager
      viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
