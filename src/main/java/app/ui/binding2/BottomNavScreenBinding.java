/*
 * Turns the inflated main screen into typed view references. inflate() builds the view tree and
 * hands its root to bind(), which looks up each required child by id and wraps the in-call banner
 * in its own StatusPanelBinding. If a view is absent, bind() fails with the resource name of the
 * first view it could not find. The constructor only stores what bind() found, so callers go
 * through inflate() or bind() rather than building one by hand.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltafen.chalkboard.R;

/**
 * MainActivity's screen (R.layout.activity_main): the header with the settings button, the business
 * number and the switch-number control, the in-call banner, the content area that holds the
 * NavHostFragment (a fragment tag, so no field) and the bottom navigation, under a LinearLayout
 * root. The constructor takes the views in the alphabetical order of their ids.
 */
public final class BottomNavScreenBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageButton btnSettings;
  /**
   * Held as a binding rather than a raw view, because bind() wraps the banner's root in
   * StatusPanelBinding so the views inside it can be reached.
   */
  public final StatusPanelBinding callBannerView;
  public final LinearLayout contentLayout;
  public final ConstraintLayout header;
  public final BottomNavigationView navView;
  public final LinearLayoutCompat switchNumber;
  public final TextView titleText;
  public final TextView txtBusinessPhoneNumber;

  public BottomNavScreenBinding(
      LinearLayout root,
      AppCompatImageButton btnSettings,
      StatusPanelBinding callBannerView,
      LinearLayout contentLayout,
      ConstraintLayout header,
      BottomNavigationView navView,
      LinearLayoutCompat switchNumber,
      TextView titleText,
      TextView txtBusinessPhoneNumber) {
    this.root = root;
    this.btnSettings = btnSettings;
    this.callBannerView = callBannerView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.navView = navView;
    this.switchNumber = switchNumber;
    this.titleText = titleText;
    this.txtBusinessPhoneNumber = txtBusinessPhoneNumber;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomNavScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the layout_*
    // attributes on the XML root are dropped until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches by hand afterwards, so that bind() gets the layout's own
    // root rather than the parent that an attaching inflate would return; attachToParent set to
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavScreenBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Ids are checked in constructor order and the first null stops the search, so if both
      // navView and titleText are absent the error names only navView.
      id = R.id.btnSettings;
      AppCompatImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }
      id = R.id.callBannerView;
      View callBannerView = ViewBindings.findChildViewById(rootView, id);
      if (callBannerView == null) {
        break missingId;
      }
      // The banner's root is handed to StatusPanelBinding.bind before the remaining ids below are
      // checked.
      StatusPanelBinding callBannerViewBinding = StatusPanelBinding.bind(callBannerView);
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.switchNumber;
      LinearLayoutCompat switchNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchNumber == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.txtBusinessPhoneNumber;
      TextView txtBusinessPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessPhoneNumber == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomNavScreenBinding((LinearLayout) rootView, btnSettings, callBannerViewBinding,
          contentLayout, header, navView, switchNumber, titleText, txtBusinessPhoneNumber);
    }
    // getResourceName turns the numeric id into the readable "package:type/entry" form, so the
    // message names the view by its id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view when the binding is built, instead of leaving a null
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
