/*
 * Binds the working-hours layout into seventeen typed child views held under a FrameLayout root.
 * Callers either use inflate, which builds the layout, adds it to parent only when attachToParent
 * is true and then calls bind, or call bind directly on an existing tree. bind looks up each child
 * in a fixed order, from the scroll view down to the loading indicator, and throws a
 * NullPointerException naming the first absent ID. Once bind returns, every field is non-null, and
 * since the fields are final, the binding always points at the same views.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;

/**
 * View binding for R.layout.fragment_working_hours: back button, the master switch, the week list, the out-of-hours voicemail and auto-reply status with their manage buttons, and the footer text.
 */
public final class FragmentWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This NestedScrollView is a child found by ID, not the root; the root is the FrameLayout held
   * in rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView workingHoursDescription;

  /**
   * The binding exposes this switch but attaches no listener to it.
   */
  @NonNull
  public final SwitchCompat swWorkingHours;

  @NonNull
  public final LinearLayout workingHoursEnabledContainer;

  @NonNull
  public final RecyclerView lstGreetings;

  /**
   * Badge is the app's own view type from ui.custom. Two fields use it: this one and
   * autoReplyStatus.
   */
  @NonNull
  public final Badge statusBadge;

  @NonNull
  public final AppCompatButton manageVoicemailButton;

  @NonNull
  public final Badge autoReplyStatus;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView currentAutoReplyGreeting;

  @NonNull
  public final AppCompatButton manageAutoReplyButton;

  @NonNull
  public final TextView footerText;

  /**
   * Held as a plain View, so a view of any type with this ID binds.
   */
  @NonNull
  public final View upperShadowView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The arguments follow the same order as the lookups in bind, with the root first.
   */
  private FragmentWorkingHoursBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView workingHoursDescription, @NonNull SwitchCompat swWorkingHours, @NonNull LinearLayout workingHoursEnabledContainer, @NonNull RecyclerView lstGreetings, @NonNull Badge statusBadge, @NonNull AppCompatButton manageVoicemailButton, @NonNull Badge autoReplyStatus, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView summaryText, @NonNull TextView currentAutoReplyGreeting, @NonNull AppCompatButton manageAutoReplyButton, @NonNull TextView footerText, @NonNull View upperShadowView, @NonNull AppCompatImageButton btnBack, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.workingHoursDescription = workingHoursDescription;
    this.swWorkingHours = swWorkingHours;
    this.workingHoursEnabledContainer = workingHoursEnabledContainer;
    this.lstGreetings = lstGreetings;
    this.statusBadge = statusBadge;
    this.manageVoicemailButton = manageVoicemailButton;
    this.autoReplyStatus = autoReplyStatus;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.currentAutoReplyGreeting = currentAutoReplyGreeting;
    this.manageAutoReplyButton = manageAutoReplyButton;
    this.footerText = footerText;
    this.upperShadowView = upperShadowView;
    this.btnBack = btnBack;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The check below attaches instead, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingHoursBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both scrollView and btnBack are absent, the
      // message names scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.workingHoursDescription;
      TextView workingHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursDescription == null) {
        break missingId;
      }

      id = R.id.swWorkingHours;
      SwitchCompat swWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (swWorkingHours == null) {
        break missingId;
      }

      id = R.id.workingHoursEnabledContainer;
      // The generic lookup is cast to LinearLayout here. If the view with this ID has another
      // type, this assignment throws ClassCastException instead of the missing-view error.
      LinearLayout workingHoursEnabledContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursEnabledContainer == null) {
        break missingId;
      }

      id = R.id.lstGreetings;
      RecyclerView lstGreetings = ViewBindings.findChildViewById(rootView, id);
      if (lstGreetings == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      // The same cast rule applies: the view with this ID must be a Badge or a subclass of it.
      Badge statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.manageVoicemailButton;
      AppCompatButton manageVoicemailButton = ViewBindings.findChildViewById(rootView, id);
      if (manageVoicemailButton == null) {
        break missingId;
      }

      id = R.id.autoReplyStatus;
      Badge autoReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyStatus == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.currentAutoReplyGreeting;
      TextView currentAutoReplyGreeting = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoReplyGreeting == null) {
        break missingId;
      }

      id = R.id.manageAutoReplyButton;
      AppCompatButton manageAutoReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (manageAutoReplyButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup fails only when no view carries the ID.
      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This is the last lookup, so a missing loading indicator is reported only after all sixteen
      // earlier views have been found.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentWorkingHoursBinding((FrameLayout) rootView, scrollView, workingHoursDescription, swWorkingHours, workingHoursEnabledContainer, lstGreetings, statusBadge, manageVoicemailButton, autoReplyStatus, subtitleText, titleText, summaryText, currentAutoReplyGreeting, manageAutoReplyButton, footerText, upperShadowView, btnBack, loadingIndicator);
    }
    // For example, if only footerText is missing, id is R.id.footerText here, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
