/*
 * Wraps the add-number details layout in an object that holds its FrameLayout root and nine views:
 * a ProgressBar, a LinearLayout, a close ImageView, a name EditText, two RecyclerViews, two
 * TextViews and a Button. inflate exists only in the three-argument form; it builds the tree and
 * passes it to bind. bind finds each view by id in a fixed order and calls the constructor only
 * when all nine are found. Otherwise it throws an exception naming the first missing id, so every
 * id used here must stay in the layout.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_add_phone_number_details (the add-number flow's name, icon and colour step).
 */
public final class FragmentAddPhoneNumberDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as FrameLayout instead of View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * loadingIndicator and contentLayout are separate fields, so a caller can switch either one on
   * its own.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final RecyclerView iconsRecyclerview;

  @NonNull
  public final RecyclerView coloursRecyclerview;

  /**
   * surpriseMeButton and skipButton are TextViews; only continueButton is a Button.
   */
  @NonNull
  public final TextView surpriseMeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Takes the root plus nine views by position. The two RecyclerViews share a type, so swapping
   * them would compile but bind the wrong lists.
   */
  private FragmentAddPhoneNumberDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView btnClose,
      @NonNull EditText editTextName,
      @NonNull RecyclerView iconsRecyclerview,
      @NonNull RecyclerView coloursRecyclerview,
      @NonNull TextView surpriseMeButton,
      @NonNull Button continueButton,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.btnClose = btnClose;
    this.editTextName = editTextName;
    this.iconsRecyclerview = iconsRecyclerview;
    this.coloursRecyclerview = coloursRecyclerview;
    this.surpriseMeButton = surpriseMeButton;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always choose parent and attachToParent.
   */
  @NonNull
  public static FragmentAddPhoneNumberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root is returned and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_add_phone_number_details, parent, false);
    // Attaches manually. With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in order from loadingIndicator to skipButton. The first one missing is the
   * one reported.
   */
  @NonNull
  public static FragmentAddPhoneNumberDetailsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // For example, if both loadingIndicator and skipButton are absent, the block exits here and
      // the message names loadingIndicator.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // editTextName is checked only after loading, content and close were found.
      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.iconsRecyclerview;
      RecyclerView iconsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecyclerview == null) {
        break missingId;
      }

      id = R.id.coloursRecyclerview;
      RecyclerView coloursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (coloursRecyclerview == null) {
        break missingId;
      }

      id = R.id.surpriseMeButton;
      TextView surpriseMeButton = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly. The cast requires the layout root to
      // be a FrameLayout.
      return new FragmentAddPhoneNumberDetailsBinding((FrameLayout) rootView, loadingIndicator, contentLayout, btnClose, editTextName, iconsRecyclerview, coloursRecyclerview, surpriseMeButton, continueButton, skipButton);
    }
    // Turns the first missing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
