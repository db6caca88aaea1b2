/*
 * Binds the fragment_second_number_error layout, whose one required child is the AppButton exposed
 * as btnChooseADifferentNumber. Both inflate overloads build the tree detached, optionally attach
 * it, and pass the root to bind. bind resolves that single id and throws NullPointerException
 * naming it if absent. The root must be a LinearLayout for the final cast to succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_second_number_error: the onboarding screen after the picked number could not be
 * provisioned, with its "choose a different number" button.
 */
public final class FragmentSecondNumberErrorBinding implements ViewBinding {
  /**
   * The LinearLayout top element of the layout, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnChooseADifferentNumber;

  private FragmentSecondNumberErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnChooseADifferentNumber) {
    this.rootView = rootView;
    this.btnChooseADifferentNumber = btnChooseADifferentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondNumberErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondNumberErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so layout params still come from parent; the explicit addView
    // that follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_second_number_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondNumberErrorBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // With one lookup, the block can exit only with id equal to R.id.btnChooseADifferentNumber, so
    // a failure message always names that button.
    missingId: {
      id = R.id.btnChooseADifferentNumber;
      AppButton btnChooseADifferentNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseADifferentNumber == null) {
        break missingId;
      }

      return new FragmentSecondNumberErrorBinding((LinearLayout) rootView, btnChooseADifferentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
