/*
 * Binds R.layout.fragment_onboarding_auto_reply: a LinearLayout root holding btnSkip,
 * btnTurnOnAutoReply and the contentScroll ScrollView. Either inflate overload builds the tree and
 * delegates to bind. bind checks the two buttons and then the scroll view, and the first one it
 * cannot find ends the search with an exception naming it. Once built, the binding exposes these
 * views as final fields, and getRoot returns the LinearLayout.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_onboarding_auto_reply: the onboarding auto-reply step's scrolling content and its two buttons.
 */
public final class FragmentOnboardingAutoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnSkip;

  @NonNull
  public final AppButton btnTurnOnAutoReply;

  @NonNull
  public final ScrollView contentScroll;

  private FragmentOnboardingAutoReplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnSkip,
      @NonNull AppButton btnTurnOnAutoReply,
      @NonNull ScrollView contentScroll) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnTurnOnAutoReply = btnTurnOnAutoReply;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; with attachToParent true, the code
    // adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAutoReplyBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnSkip;
      AppButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnTurnOnAutoReply;
      AppButton btnTurnOnAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnAutoReply == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // Reached only when btnSkip, btnTurnOnAutoReply and contentScroll were all found; a root
      // that is not a LinearLayout fails the cast with a ClassCastException.
      return new FragmentOnboardingAutoReplyBinding((LinearLayout) rootView, btnSkip, btnTurnOnAutoReply, contentScroll);
    }
    // id holds the last id tried, which is the missing one, so with btnSkip present and
    // btnTurnOnAutoReply absent the message names btnTurnOnAutoReply and contentScroll is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
