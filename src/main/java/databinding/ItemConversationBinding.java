/*
 * Binds item_conversation, one row of a conversation list, exposing seven children: initials text
 * and placeholder image for the avatar, name, time and snippet texts, a type icon and an indicator
 * view. The inflate overloads create the row detached, attach it only when asked, and pass the
 * root to bind. bind looks up the seven ids in the order the fields are declared and throws
 * NullPointerException naming the first one missing. Only a root with all seven children and a
 * ConstraintLayout top element yields a binding. The binding holds those references for as long as
 * the row view lives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_conversation: one conversation row: avatar, name, time, last message and unread dot
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; bind casts the supplied view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shown over the avatar area together with profilePlaceholder; both are required, so a layout
   * variant omitting either cannot be bound.
   */
  @NonNull
  public final TextView initialTextView;

  @NonNull
  public final AppCompatImageView profilePlaceholder;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView snippetTextView;

  @NonNull
  public final AppCompatImageView imgConversationType;

  /**
   * Declared as plain View, so only its id matters to the binding, not its class.
   */
  @NonNull
  public final View chatIndicator;

  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView initialTextView,
      @NonNull AppCompatImageView profilePlaceholder,
      @NonNull TextView nameTextView,
      @NonNull TextView timeTextView,
      @NonNull TextView snippetTextView,
      @NonNull AppCompatImageView imgConversationType,
      @NonNull View chatIndicator) {
    this.rootView = rootView;
    this.initialTextView = initialTextView;
    this.profilePlaceholder = profilePlaceholder;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.snippetTextView = snippetTextView;
    this.imgConversationType = imgConversationType;
    this.chatIndicator = chatIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no container layout params; list adapters usually call the
    // three-argument form with their parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the flag below controls it; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Example: if the first four views resolve but snippetTextView does not, the break leaves id
    // set to R.id.snippetTextView, and later ids such as chatIndicator are not searched.
    missingId: {
      id = R.id.initialTextView;
      TextView initialTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialTextView == null) {
        break missingId;
      }

      id = R.id.profilePlaceholder;
      AppCompatImageView profilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaceholder == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.snippetTextView;
      TextView snippetTextView = ViewBindings.findChildViewById(rootView, id);
      if (snippetTextView == null) {
        break missingId;
      }

      id = R.id.imgConversationType;
      AppCompatImageView imgConversationType = ViewBindings.findChildViewById(rootView, id);
      if (imgConversationType == null) {
        break missingId;
      }

      id = R.id.chatIndicator;
      View chatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chatIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, initialTextView, profilePlaceholder, nameTextView, timeTextView, snippetTextView, imgConversationType, chatIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
