/*
 * Binds the full-screen call view. It holds seven image buttons (answer, decline, hang up, mute,
 * keypad, audio device and minimize), a chronometer, the caller's initial as both text and image,
 * the name, the status, an audio device label, a warning icon and title, and separate incoming and
 * outgoing containers. Bind resolves all seventeen children in alphabetical id order. It then
 * either builds the binding through the private constructor or throws, naming the first absent
 * view. Both call-direction containers are required at once, so the inflated layout must hold
 * both, whatever their visibility.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_in_call_full_screen: the full-screen call: caller, state or duration, warning, and the call's buttons.
 */
public final class FragmentInCallFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven fields share the AppCompatImageButton type; only the name tells them apart, so a
   * mixed-up assignment would not be caught by the compiler.
   */
  @NonNull
  public final AppCompatImageButton btnAnswer;

  @NonNull
  public final AppCompatImageButton btnAudioDevice;

  @NonNull
  public final AppCompatImageButton btnDecline;

  @NonNull
  public final AppCompatImageButton btnHangup;

  @NonNull
  public final AppCompatImageButton btnKeyPad;

  @NonNull
  public final AppCompatImageButton btnMinimize;

  @NonNull
  public final AppCompatImageButton btnMute;

  /**
   * A framework Chronometer; this class neither sets its base time nor starts it, it only hands
   * over the view.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * The initial is bound twice, as an image and as text (txtInitial); bind requires both views.
   */
  @NonNull
  public final ImageView imgInitial;

  /**
   * The incoming and outgoing containers are bound side by side; bind does not choose between
   * them, and an absent one fails bind either way.
   */
  @NonNull
  public final LinearLayout incomingCallLayout;

  @NonNull
  public final LinearLayout outgoingCallLayout;

  @NonNull
  public final TextView txtAudioDevice;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtInitial;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningTitle;

  /**
   * Seventeen view parameters follow the root and are assigned by position. They include seven
   * AppCompatImageButton and five TextView parameters, so bind must pass them in exactly this
   * order, or fields silently point at the wrong views.
   */
  private FragmentInCallFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnAnswer,
      @NonNull AppCompatImageButton btnAudioDevice,
      @NonNull AppCompatImageButton btnDecline,
      @NonNull AppCompatImageButton btnHangup,
      @NonNull AppCompatImageButton btnKeyPad,
      @NonNull AppCompatImageButton btnMinimize,
      @NonNull AppCompatImageButton btnMute,
      @NonNull Chronometer chronometer,
      @NonNull ImageView imgInitial,
      @NonNull LinearLayout incomingCallLayout,
      @NonNull LinearLayout outgoingCallLayout,
      @NonNull TextView txtAudioDevice,
      @NonNull TextView txtFullName,
      @NonNull TextView txtInitial,
      @NonNull TextView txtStatus,
      @NonNull ImageView warningIcon,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnAudioDevice = btnAudioDevice;
    this.btnDecline = btnDecline;
    this.btnHangup = btnHangup;
    this.btnKeyPad = btnKeyPad;
    this.btnMinimize = btnMinimize;
    this.btnMute = btnMute;
    this.chronometer = chronometer;
    this.imgInitial = imgInitial;
    this.incomingCallLayout = incomingCallLayout;
    this.outgoingCallLayout = outgoingCallLayout;
    this.txtAudioDevice = txtAudioDevice;
    this.txtFullName = txtFullName;
    this.txtInitial = txtInitial;
    this.txtStatus = txtStatus;
    this.warningIcon = warningIcon;
    this.warningTitle = warningTitle;
  }

  /**
   * Returns the LinearLayout root that bind cast, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the root's layout_ attributes take effect only once it is added to a
   * container.
   */
  @NonNull
  public static FragmentInCallFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCallFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root itself, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_in_call_full_screen, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInCallFullScreenBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so a missing view is named in the exception.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so with both btnMute and chronometer absent, the
      // message names btnMute.
      id = R.id.btnAnswer;
      AppCompatImageButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnAudioDevice;
      AppCompatImageButton btnAudioDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioDevice == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      AppCompatImageButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnHangup;
      AppCompatImageButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnKeyPad;
      AppCompatImageButton btnKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyPad == null) {
        break missingId;
      }

      id = R.id.btnMinimize;
      AppCompatImageButton btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.btnMute;
      AppCompatImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.imgInitial;
      ImageView imgInitial = ViewBindings.findChildViewById(rootView, id);
      if (imgInitial == null) {
        break missingId;
      }

      // Both call-direction containers are checked together, incoming first, so a layout holding
      // only one of them fails here.
      id = R.id.incomingCallLayout;
      LinearLayout incomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallLayout == null) {
        break missingId;
      }

      id = R.id.outgoingCallLayout;
      LinearLayout outgoingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingCallLayout == null) {
        break missingId;
      }

      id = R.id.txtAudioDevice;
      TextView txtAudioDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioDevice == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtInitial;
      TextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The warning pair is checked last; bind fails on an absent warningTitle only after all
      // sixteen earlier views resolved.
      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // all seventeen lookups.
      return new FragmentInCallFullScreenBinding((LinearLayout) rootView, btnAnswer, btnAudioDevice, btnDecline, btnHangup, btnKeyPad, btnMinimize, btnMute, chronometer, imgInitial, incomingCallLayout, outgoingCallLayout, txtAudioDevice, txtFullName, txtInitial, txtStatus, warningIcon, warningTitle);
    }
    // Turns the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
