/*
 * Binds one customer row of a RecyclerView. inflate() builds item_customer without attaching it,
 * finds the delete button, letter indicator, name and phone views by id and stores them with mode
 * 1, or throws naming the first missing id. The mode field decides which layout type getRoot()
 * casts the shared container to. The ViewGroup overload of inflate() funnels into the RecyclerView
 * one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.R;

import androidx.viewbinding.ViewBindings;

public final class CustomerItemBinding implements ViewBinding {
  /**
   * Chooses the root's type in getRoot(): 1 means a LinearLayout root, as inflate() produces,
   * while 0, 2 and any other value are read as a ConstraintLayout.
   */
  public final int mode;

  public final ViewGroup container;

  public final View deleteButton;

  public final TextView letterIndicator;

  public final TextView nameText;

  public final TextView phoneText;

  public CustomerItemBinding(ViewGroup root, View deleteButton,
      TextView letterIndicator, TextView nameText, TextView phoneText, int mode) {
    this.mode = mode;
    this.container = root;
    this.deleteButton = deleteButton;
    this.letterIndicator = letterIndicator;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  public static CustomerItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // attachToRoot is false because RecyclerView adds item views itself; attaching here would also
    // make inflate return the parent instead of the row.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    int i;
    TextView nameText;
    // i always holds the id being looked up, so when a lookup returns null the code falls out of
    // the nested ifs with that id still in i.
    i = R.id.delete;
    AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
    if (deleteButton != null) {
      i = R.id.letterIndicator;
      TextView letterIndicator = (TextView) ViewBindings.findChildViewById(root, i);
      if (letterIndicator != null) {
        i = R.id.nameTextView;
        nameText = (TextView) ViewBindings.findChildViewById(root, i);
        if(nameText != null) {
          i = R.id.phoneTextView;
          TextView phoneText = (TextView) ViewBindings.findChildViewById(root, i);
          if (phoneText != null) {
            // Mode 1 records that the container is the LinearLayout built above, matching the cast
            // getRoot() applies for that mode.
            return new CustomerItemBinding((LinearLayout) root, deleteButton, letterIndicator, nameText, phoneText, 1);
          }
        }
      }
    }
    // Reached only after a failed lookup; for example, if delete and letterIndicator are found but
    // nameTextView is not, i is R.id.nameTextView and the message names it.
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getContainerLayout() {
    switch (mode) {
      case 0: { 
        return (ConstraintLayout) container;
      }
      case 1: { 
        return (ConstraintLayout) container;
      }
      case 2: { 
        return (ConstraintLayout) container;
      }
      default:
        return (ConstraintLayout) container;
    }
  }

  @Override
  public View getRoot() {
    switch (mode) {
      case 0: 
        return getContainerLayout();
      case 1: 
        // Mode 1 returns the container as the LinearLayout that inflate() built.
        return (LinearLayout) container;
      case 2: 
        return getContainerLayout();
      default:
        return getContainerLayout();
    }
  }

  /** The same for callers that hold the row's RecyclerView as a ViewGroup. */
  public static CustomerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent that is not a RecyclerView fails this cast with ClassCastException; a null parent
    // passes it.
    return inflate(inflater, (RecyclerView) parent);
  }
}
