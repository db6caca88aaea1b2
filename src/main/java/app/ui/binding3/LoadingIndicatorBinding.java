/*
 * Creates and holds a loading layout made of a progress indicator and a try-again button.
 * inflate() builds the view tree from R.layout.item_loading, looks up both required children and
 * returns a variant-1 binding. The public constructor lets callers wrap other roots with a variant
 * of their choosing. getRoot() and getConstraintRoot() both use the variant to decide how the root
 * is returned.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * A loading indicator with a try-again button.
 */
public final class LoadingIndicatorBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  @NonNull
  public final android.view.View rootView;

  @NonNull
  public final android.view.View loadingIndicator;

  @NonNull
  public final android.view.View retryButton;

  public LoadingIndicatorBinding(@NonNull android.view.View rootView, @NonNull android.view.View
      loadingIndicator, @NonNull android.view.View retryButton, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        // Any non-zero variant is treated as a ConstraintLayout root, which is the type inflate()
        // supplies.
        return getConstraintRoot();
    }
  }

  @NonNull
  public final ConstraintLayout getConstraintRoot() {
    // Throws ClassCastException if the stored root is not a ConstraintLayout; for variant 0,
    // getRoot() does not take this path.
    return (ConstraintLayout) rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the view itself.
    View rootView = inflater.inflate(R.layout.item_loading, parent, false);
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // ID, so the error names the first absent child. For example, if the progress bar is found but
    // the button is not, the message names the try-again button's resource.
    missingId: {
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      AppButton retryButton = (AppButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LoadingIndicatorBinding((ConstraintLayout) rootView, loadingIndicator, retryButton, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
