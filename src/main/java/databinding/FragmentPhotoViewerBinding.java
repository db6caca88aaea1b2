/*
 * Gives typed access to the fragment_photo_viewer layout: the image that shows the photo plus back
 * and options buttons, all AppCompatImageView. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and end in bind. bind looks up image, btnBack and
 * btnOptions in that order and stops with NullPointerException at the first one not found. Any
 * binding it returns therefore holds three non-null children and a FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_photo_viewer: a photo attachment full screen
 */
public final class FragmentPhotoViewerBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; it is the same object passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnOptions;

  private FragmentPhotoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnOptions) {
    this.rootView = rootView;
    this.image = image;
    this.btnBack = btnBack;
    this.btnOptions = btnOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no container, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately keeps layout params from parent while
    // letting attachToParent decide; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewerBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      AppCompatImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. A root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view error below.
      return new FragmentPhotoViewerBinding((FrameLayout) rootView, image, btnBack, btnOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
