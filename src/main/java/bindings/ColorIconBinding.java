/*
 * Holds a colour icon's views, a swatch frame and the icon image from the color_icon layout. All
 * three inflate overloads end in the three-argument one, which inflates without attaching,
 * attaches by hand when asked and passes the root to bind. Bind looks up both views and throws,
 * naming the first one that is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.color_icon.
 */
public final class ColorIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout swatch;

  @NonNull
  public final ImageView iconImage;

  private ColorIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout swatch,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.swatch = swatch;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither a parent nor attachment, the icon stands alone until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only lends its layout parameters here; the icon is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ColorIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_icon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorIconBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.swatch;
      FrameLayout swatch = ViewBindings.findChildViewById(rootView, id);
      if (swatch == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold.
      return new ColorIconBinding((FrameLayout) rootView, swatch, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
