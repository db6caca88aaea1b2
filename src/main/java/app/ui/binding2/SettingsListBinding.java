/*
 * View binding for a LinearLayoutCompat screen with a back AppButton, an image, a RecyclerView, an
 * AppCompatButton, a NestedScrollView, three SensibleSwitch views and a plain divider View.
 * inflate builds the layout and attaches it when asked. It then looks up all nine children by id
 * and throws on the first one missing. The constructor only stores the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch;

public final class SettingsListBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppButton backButton;

  public final AppCompatImageView avatarImage;

  public final RecyclerView itemList;

  public final AppCompatButton resetButton;

  public final NestedScrollView scrollContent;

  public final SensibleSwitch switchOne;

  public final SensibleSwitch switchTwo;

  public final SensibleSwitch switchThree;

  public final View divider;

  public SettingsListBinding(LinearLayoutCompat rootView,
      AppButton backButton, AppCompatImageView avatarImage,
      RecyclerView itemList, AppCompatButton resetButton,
      NestedScrollView scrollContent, SensibleSwitch switchOne,
      SensibleSwitch switchTwo, SensibleSwitch switchThree,
      View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.itemList = itemList;
    this.resetButton = resetButton;
    this.scrollContent = scrollContent;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.divider = divider;
  }

  /**
   * Inflates R.layout.fragment_voicemail (the voicemail settings): back button, add-greeting image, greetings list,
   * working-hours button, scroll area, the missed-call, out-of-hours and transcription switches and the shadow line.
   */
  public static SettingsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflated root itself is returned, and attaching is done below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_voicemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The order must match the casts in the return: 0 back button, 1 add-greeting image, 2 list, 3
    // working-hours button, 4 scroll view, 5 to 7 the switches, 8 the shadow view.
    int[] ids = {R.id.btnBack, R.id.addCustomGreeting, R.id.lstGreetings, R.id.manageWorkingHoursButton,
        R.id.scrollView, R.id.swMissedCallVoicemail, R.id.swOutOfHoursVoicemail, R.id.swTranscript, R.id.upperShadowView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the root's descendants; the root itself is never matched.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its resource name for the message, and the
        // loop stops at the first missing view, so later ids are not checked.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // The last view is passed without a cast because its field is a plain View.
    return new SettingsListBinding((LinearLayoutCompat) root, (AppButton) views[0], (AppCompatImageView) views[1],
        (RecyclerView) views[2], (AppCompatButton) views[3], (NestedScrollView) views[4], (SensibleSwitch) views[5],
        (SensibleSwitch) views[6], (SensibleSwitch) views[7], views[8]);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
