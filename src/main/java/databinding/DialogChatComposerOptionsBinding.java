/*
 * Gives typed access to the composer options layout: a LinearLayout root holding a close icon and
 * three TextViews for the attachment option, its description and the template option. Instances
 * come only from bind, reached directly or through either inflate overload, so every field is
 * checked non-null before construction. The fields are final and keep the same views for the
 * binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_chat_composer_options: the composer's options: attachments and templates
 */
public final class DialogChatComposerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView attachmentOption;

  @NonNull
  public final TextView attachmentDescription;

  @NonNull
  public final TextView templateOption;

  private DialogChatComposerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull TextView attachmentOption,
      @NonNull TextView attachmentDescription,
      @NonNull TextView templateOption) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.attachmentOption = attachmentOption;
    this.attachmentDescription = attachmentDescription;
    this.templateOption = templateOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatComposerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatComposerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root for bind. With
    // attachToParent true and a null parent, the call fails at parent.addView after inflation.
    View root = inflater.inflate(R.layout.dialog_chat_composer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatComposerOptionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Views are checked in this order, so if btnClose and templateOption are both missing, the
      // exception names btnClose alone.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.attachmentOption;
      TextView attachmentOption = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOption == null) {
        break missingId;
      }

      id = R.id.attachmentDescription;
      TextView attachmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDescription == null) {
        break missingId;
      }

      id = R.id.templateOption;
      TextView templateOption = ViewBindings.findChildViewById(rootView, id);
      if (templateOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogChatComposerOptionsBinding((LinearLayout) rootView, btnClose, attachmentOption, attachmentDescription, templateOption);
    }
    // getResourceName yields the full name in package:id/name form, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
