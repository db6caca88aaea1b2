/*
 * Wraps the calls screen's inflated view tree and holds direct references to its tab strip, pager
 * and dial button, so callers need no lookups of their own. Both inflate methods build the tree
 * from the layout and pass it to bind, and bind can also take a tree inflated elsewhere. Bind
 * looks up each required view in turn and either returns a fully populated binding or throws, so
 * an instance never holds a null field.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_calls: the calls screen: its tabs (all, missed), their pager and the dial button.
 */
public final class FragmentCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FloatingActionButton btnOpenDialer;

  private FragmentCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager,
      @NonNull FloatingActionButton btnOpenDialer) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.btnOpenDialer = btnOpenDialer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. The view is added
   * afterwards, and only when attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnOpenDialer;
      FloatingActionButton btnOpenDialer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDialer == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all three children were found.
      return new FragmentCallsBinding((ConstraintLayout) rootView, tabs, viewPager, btnOpenDialer);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
