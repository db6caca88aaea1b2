/*
 * Binds a row whose root type depends on a mode field. The four-argument constructor fixes mode 2
 * with ConstraintLayout views, while the five-argument one takes any ViewGroup and the mode from
 * the caller. inflate() builds item_multi_select_all, finds its label and button by id, and
 * returns a mode-2 binding whose root doubles as content. getRoot() casts the container by mode: 1
 * to LinearLayout, every other value to ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.R;

public final class SwitchableLayoutBinding implements ViewBinding {
  public final int mode;

  public final ViewGroup container;

  public final View content;

  public final View indicator;

  public final TextView label;

  public SwitchableLayoutBinding(
      ConstraintLayout root,
      ConstraintLayout content,
      TextView label,
      AppCompatImageView indicator) {
    this.mode = 2;
    this.container = root;
    this.content = content;
    this.indicator = indicator;
    this.label = label;
  }

  public SwitchableLayoutBinding(ViewGroup root, View content, View indicator, TextView label,
      int mode) {
    this.mode = mode;
    this.container = root;
    this.content = content;
    this.indicator = indicator;
    this.label = label;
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

  /** The multi-select list's select-all row (item_multi_select_all), a mode-2 binding. */
  public static SwitchableLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, root is the inflated row itself, which the ConstraintLayout casts
    // below require.
    View root = inflater.inflate(R.layout.item_multi_select_all, parent, attachToParent);
    // The row is passed as both container and content; findViewById returns null for an absent id,
    // so label or indicator can end up null rather than failing here.
    return new SwitchableLayoutBinding((ConstraintLayout) root, (ConstraintLayout) root,
        (TextView) root.findViewById(R.id.selectAllLabel), (AppCompatImageView) root.findViewById(R.id.selectUserButton));
  }

  public TextView getSelectAllLabel() {
    return label;
  }

  /**
   * Casts back from View; this holds for bindings built by inflate() or the four-argument
   * constructor, whose indicator is an AppCompatImageView.
   */
  public AppCompatImageView getSelectUserButton() {
    return (AppCompatImageView) indicator;
  }

  @Override
  public View getRoot() {
    switch (mode) {
      case 0: 
        return getContainerLayout();
      case 1: 
        // Mode 1 is the only case that treats the container as a LinearLayout, so it needs the
        // five-argument constructor with a LinearLayout root.
        return (LinearLayout) container;
      case 2: 
        return getContainerLayout();
      default:
        return getContainerLayout();
    }
  }
}
