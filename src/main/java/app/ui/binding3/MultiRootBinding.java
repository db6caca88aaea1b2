/*
 * Holds four views for several layouts told apart by variant, and getRoot() casts the stored root
 * to the class that variant's layout uses. The general constructor takes the variant from the
 * caller. The second constructor fixes variant 1, keeping the ConstraintLayout root in secondRoot
 * while rootView holds an inner LinearLayout. getConstraintRoot() follows the same split: it reads
 * secondRoot for variant 1 and rootView otherwise.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose root depends on its variant: a LinearLayout, a ConstraintLayout
 * or a LinearLayoutCompat.
 */
public final class MultiRootBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Object secondRoot;

  @NonNull
  public final View thirdRoot;

  @NonNull
  public final View fourthRoot;

  /**
   * secondRoot is typed Object so it can hold the ConstraintLayout that variant 1 needs; this
   * class reads it only for variant 1.
   */
  public MultiRootBinding(@NonNull ViewGroup rootView, @NonNull Object
      secondRoot, @NonNull View thirdRoot, @NonNull View fourthRoot, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.secondRoot = secondRoot;
    this.thirdRoot = thirdRoot;
    this.fourthRoot = fourthRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return getConstraintRoot();
      case 2:
        return (LinearLayoutCompat) rootView;
      default:
        // Variants 3 and above also return a ConstraintLayout, as variant 1 does, but it comes
        // from rootView rather than secondRoot.
        return getConstraintRoot();
    }
  }

  @NonNull
  public final ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) secondRoot;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public MultiRootBinding(@NonNull ConstraintLayout layout, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.variant = 1;
    this.secondRoot = layout;
    this.thirdRoot = imageView;
    this.rootView = linearLayout;
    this.fourthRoot = textView;
  }
}
