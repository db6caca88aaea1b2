/*
 * Packs a Conversation and a Customer for the navigation step to the chat options dialog. Both
 * objects enter the argument map in the constructor. getArguments writes each one to a Bundle,
 * choosing parcelable or serializable storage from its declared class, and
 * ChatOptionsDialogArgs.fromBundle reads them back under the same keys. equals and hashCode cover
 * both objects and the action id, so their results depend on how Conversation and Customer define
 * equals and hashCode.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.Conversation;
import com.raltafen.chalkboard.models.Customer;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionConversationToChatOptionsDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Null is not rejected here despite the annotations. A null object is stored and later written
   * to the Bundle as a null parcelable.
   */
  public ActionConversationToChatOptionsDialog(@NonNull Conversation conversation,
      @NonNull Customer customer) {
    this.arguments.put("conversation", conversation);
    this.arguments.put("customer", customer);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (arguments.containsKey("conversation")) {
      Conversation conversation = (Conversation) arguments.get("conversation");
      // The class check runs on every call. If Conversation is Parcelable, the serializable branch
      // is never taken, even if the class also implements Serializable.
      if (Parcelable.class.isAssignableFrom(Conversation.class) || conversation == null) {
        result.putParcelable("conversation", Parcelable.class.cast(conversation));
      } else  if (Serializable.class.isAssignableFrom(Conversation.class)) {
        result.putSerializable("conversation", Serializable.class.cast(conversation));
      } else {
        // Throwing here aborts the whole Bundle build, so the caller gets no Bundle at all when a
        // model class lacks both interfaces.
        throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Customer follows the same rule as Conversation but is checked on its own, so each key can
    // end up with a different storage method.
    if (arguments.containsKey("customer")) {
      Customer customer = (Customer) arguments.get("customer");
      if (Parcelable.class.isAssignableFrom(Customer.class) || customer == null) {
        result.putParcelable("customer", Parcelable.class.cast(customer));
      } else  if (Serializable.class.isAssignableFrom(Customer.class)) {
        result.putSerializable("customer", Serializable.class.cast(customer));
      } else {
        throw new UnsupportedOperationException(Customer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_conversationFragment_to_chatOptionsDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Conversation getConversation() {
    return (Conversation) arguments.get("conversation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Customer getCustomer() {
    return (Customer) arguments.get("customer");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionConversationToChatOptionsDialog that = (ActionConversationToChatOptionsDialog) object;
    if (arguments.containsKey("conversation") != that.arguments.containsKey("conversation")) {
      return false;
    }
    // Null-safe comparison: two null conversations match, while a null and a non-null one do not.
    if (getConversation() != null ? !getConversation().equals(that.getConversation()) : that.getConversation() != null) {
      return false;
    }
    if (arguments.containsKey("customer") != that.arguments.containsKey("customer")) {
      return false;
    }
    if (getCustomer() != null ? !getCustomer().equals(that.getCustomer()) : that.getCustomer() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
        return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The hash follows the order used by equals (conversation, customer, action id) and uses 0 for
    // a null object.
    result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
    result = 31 * result + (getCustomer() != null ? getCustomer().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    // The label names the conversation fragment rather than this class, so the text differs from
    // the class name.
    return "ActionConversationFragmentToChatOptionsDialog(actionId=" + getActionId() + "){"
        + "conversation=" + getConversation()
        + ", customer=" + getCustomer()
        + "}";
  }
}
