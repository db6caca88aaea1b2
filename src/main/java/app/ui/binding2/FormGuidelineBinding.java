/*
 * Gives two differently built layouts one set of fields. Each constructor maps its own views onto
 * anchorView, titleText, separator, subtitleText, indicator and badge, and records in mode which
 * mapping it used. Code reading a field must know the mode, because the same field holds a
 * different kind of view in each.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FormGuidelineBinding implements ViewBinding {
  public final int mode;

  public final ConstraintLayout root;

  public final View anchorView;
  public final TextView titleText;
  public final View separator;
  public final TextView subtitleText;
  public final View indicator;
  public final View badge;

  public FormGuidelineBinding(ConstraintLayout root, EditText nextFocus,
      TextView startAnchor, LinearLayout endAnchor, TextView labelText,
      ConstraintLayout formFieldWrapper, TextView helperText) {
    // Mode 1 mapping: the EditText becomes anchorView, the LinearLayout becomes separator, the
    // label goes to subtitleText and the helper text to badge.
    this.mode = 1;
    this.root = root;
    this.anchorView = nextFocus;
    this.titleText = startAnchor;
    this.separator = endAnchor;
    this.subtitleText = labelText;
    this.indicator = formFieldWrapper;
    this.badge = helperText;
  }

  public FormGuidelineBinding(
      ConstraintLayout container,
      Barrier contentBarrier,
      TextView labelText,
      Guideline guideline,
      AppCompatImageView iconImage,
      View formFieldWrapper,
      TextView helperText) {
    // Mode 0 mapping differs: the Barrier is anchorView, the Guideline is separator, the icon is
    // indicator, and the helper text lands in subtitleText rather than in badge.
    this.mode = 0;
    this.root = container;
    this.anchorView = contentBarrier;
    this.titleText = labelText;
    this.separator = guideline;
    this.indicator = iconImage;
    this.badge = formFieldWrapper;
    this.subtitleText = helperText;
  }

  @Override
  public View getRoot() {
    // Both modes and any other value return the same root, so mode only matters when reading the
    // other fields.
    switch (mode) {
      case 0: {
        return root;
      }
      case 1: {
        return root;
      }
      default:
        return root;
    }
  }
}
