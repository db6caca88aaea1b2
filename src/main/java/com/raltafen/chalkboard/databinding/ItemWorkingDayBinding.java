/*
 * Binds an inflated item_working_day row to five child views: two text views, an AppCompatButton,
 * a ProgressBar and a SwitchCompat. The inflate overloads create the root, attach it to a parent
 * only when asked, and pass it to bind. bind resolves the ids in the order txtTitle, openingHours,
 * editWorkingHours, progressbarWorkingDay, workingDaySwitch. One absent id aborts with
 * NullPointerException, so a returned binding holds all five.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_working_day: one week day: its name, opening hours, the on/off switch with its progress bar, and the edit button.
 */
public final class ItemWorkingDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final AppCompatButton editWorkingHours;

  @NonNull
  public final ProgressBar progressbarWorkingDay;

  @NonNull
  public final SwitchCompat workingDaySwitch;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field.
   */
  private ItemWorkingDayBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView openingHours, @NonNull AppCompatButton editWorkingHours, @NonNull ProgressBar progressbarWorkingDay, @NonNull SwitchCompat workingDaySwitch) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.openingHours = openingHours;
    this.editWorkingHours = editWorkingHours;
    this.progressbarWorkingDay = progressbarWorkingDay;
    this.workingDaySwitch = workingDaySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root, so the layout's root
    // size attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here: the inflater then returns the row's root rather than the parent, which
    // the LinearLayout cast in bind requires.
    View root = inflater.inflate(R.layout.item_working_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingDayBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.editWorkingHours;
      AppCompatButton editWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (editWorkingHours == null) {
        break missingId;
      }

      id = R.id.progressbarWorkingDay;
      ProgressBar progressbarWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWorkingDay == null) {
        break missingId;
      }

      id = R.id.workingDaySwitch;
      SwitchCompat workingDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (workingDaySwitch == null) {
        break missingId;
      }

      // If only workingDaySwitch were missing, the four earlier lookups would succeed and the
      // exception would name workingDaySwitch.
      return new ItemWorkingDayBinding((LinearLayout) rootView, txtTitle, openingHours, editWorkingHours, progressbarWorkingDay, workingDaySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
