/*
 * Keeps the views of a scrolling detail layout: a NestedScrollView root, header, content and
 * footer ConstraintLayouts, four ConstraintLayout rows, and two label and value TextView pairs.
 * getRoot returns the scroll view, so everything else sits inside it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollDetailBinding implements ViewBinding {
  public final NestedScrollView scrollView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final TextView labelOne;

  public final ConstraintLayout rowOne;

  public final TextView valueOne;

  public final ConstraintLayout rowTwo;

  public final TextView labelTwo;

  public final TextView valueTwo;

  public final ConstraintLayout rowThree;

  public final ConstraintLayout rowFour;

  /**
   * Seven of the arguments are ConstraintLayouts and four are TextViews. The compiler cannot catch
   * two of them swapped, so the call must follow this order exactly.
   */
  public ScrollDetailBinding(NestedScrollView scrollView,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextView labelOne,
      ConstraintLayout rowOne, TextView valueOne,
      ConstraintLayout rowTwo, TextView labelTwo, TextView valueTwo,
      ConstraintLayout rowThree, ConstraintLayout rowFour) {
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.labelOne = labelOne;
    this.rowOne = rowOne;
    this.valueOne = valueOne;
    this.rowTwo = rowTwo;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  @Override
  public View getRoot() {
    return scrollView;
  }
}
