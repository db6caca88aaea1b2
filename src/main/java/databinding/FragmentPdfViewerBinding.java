/*
 * Wraps the inflated fragment_pdf_viewer layout so callers reach the PDF container and the back
 * and options buttons through typed fields instead of repeated id lookups. The inflate overloads
 * create the view tree detached, attach it only on request, then hand it to bind. bind can also be
 * called alone on an existing root. bind resolves the three children in a fixed order and throws
 * before any binding exists if one is absent, so a returned instance has all fields set.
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
 * View binding for R.layout.fragment_pdf_viewer: a PDF attachment full screen
 */
public final class FragmentPdfViewerBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given root to FrameLayout, so the
   * layout's top element must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewPdf;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnOptions;

  private FragmentPdfViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewPdf,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnOptions) {
    this.rootView = rootView;
    this.viewPdf = viewPdf;
    this.btnBack = btnBack;
    this.btnOptions = btnOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so its layout params apply, but attachment is left to the next step. A true
    // attachToParent therefore needs a non-null parent, or addView dereferences null.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Example: if viewPdf and btnBack are found but btnOptions is not, the break leaves id equal
    // to R.id.btnOptions, and the exception text carries that id's resource name.
    missingId: {
      id = R.id.viewPdf;
      FrameLayout viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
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

      return new FragmentPdfViewerBinding((FrameLayout) rootView, viewPdf, btnBack, btnOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
