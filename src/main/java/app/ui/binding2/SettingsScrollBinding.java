/*
 * Inflates layout fragment_auto_reply, gathers eight required children by id into one array, then
 * casts each to the type of the matching constructor parameter. A missing id stops inflate with a
 * NullPointerException naming it. A child of an unexpected class fails with ClassCastException
 * when the binding is built. The constructor can also be used directly and checks nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

public final class SettingsScrollBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatImageButton backButton;

  public final AppCompatButton helpButton;

  public final TextView titleView;

  public final AppButton saveButton;

  public final TextView summaryView;

  public final AppButton resetButton;

  public final SensibleSwitch soundSwitch;

  public final SensibleSwitch vibrateSwitch;

  public SettingsScrollBinding(
      final ScrollView rootView,
      final AppCompatImageButton backButton,
      final AppCompatButton helpButton,
      final TextView titleView,
      final AppButton saveButton,
      final TextView summaryView,
      final AppButton resetButton,
      final SensibleSwitch soundSwitch,
      final SensibleSwitch vibrateSwitch
  ) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.summaryView = summaryView;
    this.resetButton = resetButton;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
  }

  /**
   * The auto-reply screen's layout: the missed-call switch and message (sound switch, title, save button), the
   * out-of-hours ones (vibrate switch, summary, reset button), the working-hours button (help) and back.
   */
  public static SettingsScrollBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The view is inflated unattached, so parent only lends layout parameters. Attaching happens
    // below and needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The index in this array links an id to a field. For example, index 0 btnBack goes to
    // backButton, 3 missedCallAutoReplyMessageEdit goes to saveButton, and 6 swMissedCallAutoReply
    // goes to soundSwitch. Reordering ids without the casts below moves views into the wrong
    // fields or breaks a cast.
    int[] ids = {R.id.btnBack, R.id.manageWorkingHoursButton, R.id.missedCallAutoReplyMessage,
        R.id.missedCallAutoReplyMessageEdit, R.id.outOfHoursAutoReplyMessage, R.id.outOfHoursAutoReplyMessageEdit,
        R.id.swMissedCallAutoReply, R.id.swOutOfHoursAutoReply};
    View[] views = new View[ids.length];
    // The loop stops at the first null, so the error names the earliest missing id in array order.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // These casts run only after all eight lookups succeed, and the root must be a ScrollView.
    return new SettingsScrollBinding((ScrollView) view, (AppCompatImageButton) views[0], (AppCompatButton) views[1],
        (TextView) views[2], (AppButton) views[3], (TextView) views[4], (AppButton) views[5],
        (SensibleSwitch) views[6], (SensibleSwitch) views[7]);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
