/*
 * Reads a Conversation and a Customer back out of a navigation Bundle for the chat options dialog,
 * using the keys that ActionConversationToChatOptionsDialog writes. fromBundle first checks that
 * each model class implements Parcelable or Serializable, then fetches the value with the generic
 * Bundle get and casts it. Unlike the other argument classes here, it does not reject a null
 * value. equals and hashCode compare both objects and ignore the action id.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import com.raltafen.chalkboard.models.Conversation;
import com.raltafen.chalkboard.models.Customer;
import support.NavArgsSupport;

import java.io.Serializable;
import java.util.HashMap;

public final class ChatOptionsDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public ChatOptionsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ChatOptionsDialogArgs fromBundle(Bundle bundle) {
    ChatOptionsDialogArgs __result = new ChatOptionsDialogArgs();
    if (NavArgsSupport.hasArgument(ChatOptionsDialogArgs.class, bundle, "conversation")) {
      // The check is on the class, not the value, so it either passes for every Bundle or throws
      // for every one. Running it before the read means an unsupported type is reported instead of
      // a cast error.
      if (!Parcelable.class.isAssignableFrom(Conversation.class)
          && !Serializable.class.isAssignableFrom(Conversation.class)) {
        throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type throws ClassCastException here, while a null value passes the cast
      // and is kept.
      Conversation conversation = (Conversation) bundle.get("conversation");
      __result.arguments.put("conversation", conversation);
    } else {
      throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
    }
    // Conversation is resolved first, so a Bundle lacking both keys reports conversation as the
    // missing one.
    if (bundle.containsKey("customer")) {
      if (!Parcelable.class.isAssignableFrom(Customer.class)
          && !Serializable.class.isAssignableFrom(Customer.class)) {
        throw new UnsupportedOperationException(Customer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Customer customer = (Customer) bundle.get("customer");
      __result.arguments.put("customer", customer);
    } else {
      throw new IllegalArgumentException("Required argument \"customer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Not marked non-null: this returns null when the Bundle held a null conversation or when the
   * instance came from the empty constructor.
   */
  @SuppressWarnings("unchecked")
  public Conversation getConversation() {
    return (Conversation) arguments.get("conversation");
  }

  @SuppressWarnings("unchecked")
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
    ChatOptionsDialogArgs that = (ChatOptionsDialogArgs) object;
    if (arguments.containsKey("conversation") != that.arguments.containsKey("conversation")) {
      return false;
    }
    if (getConversation() != null ? !getConversation().equals(that.getConversation()) : that.getConversation() != null) {
      return false;
    }
    if (arguments.containsKey("customer") != that.arguments.containsKey("customer")) {
      return false;
    }
    if (getCustomer() != null ? !getCustomer().equals(that.getCustomer()) : that.getCustomer() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With both objects null the result is 1*31+0 = 31, then 31*31+0 = 961.
    result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
    result = 31 * result + (getCustomer() != null ? getCustomer().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ChatOptionsDialogArgs{"
        + "conversation=" + getConversation()
        + ", customer=" + getCustomer()
        + "}";
  }
}
