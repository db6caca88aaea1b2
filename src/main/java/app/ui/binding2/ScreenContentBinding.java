/*
 * Inflates or binds layout fragment_billings and keeps nineteen typed child views in final fields,
 * with named accessors that map the layout's ids to the generic field names. inflate only inflates
 * and, if asked, attaches, then hands the root to bind. bind resolves every id through find, which
 * throws on the first missing one, so a binding returned by bind holds no null child. The
 * constructor can also be called directly and then checks nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

public final class ScreenContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final AppButton tertiaryButton;

  public final ConstraintLayout headerLayout;

  public final LinearLayoutCompat tabLayout;

  public final FrameLayout footerLayout;

  public final NestedScrollView scrollView;

  public final FrameLayout contentLayout;

  public final RecyclerView listView;

  public final LinearLayoutCompat gridLayout;

  public final RecyclerView gridView;

  public final View dividerView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  /**
   * Parameters are positional and several share a type: three AppButton, two RecyclerView and
   * seven TextView. bind's argument order alone ties each id to its field.
   */
  public ScreenContentBinding(
      final FrameLayout rootView,
      final AppButton primaryButton,
      final AppButton secondaryButton,
      final AppButton tertiaryButton,
      final ConstraintLayout headerLayout,
      final LinearLayoutCompat tabLayout,
      final FrameLayout footerLayout,
      final NestedScrollView scrollView,
      final FrameLayout contentLayout,
      final RecyclerView listView,
      final LinearLayoutCompat gridLayout,
      final RecyclerView gridView,
      final View dividerView,
      final TextView labelOne,
      final TextView labelTwo,
      final TextView labelThree,
      final TextView labelFour,
      final TextView labelFive,
      final TextView labelSix,
      final TextView labelSeven
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.gridLayout = gridLayout;
    this.gridView = gridView;
    this.dividerView = dividerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /*
   * The billing screen's content (layout fragment_billings). BillingsFragment and the click dispatchers call its
   * views by these names: the loading and content layouts, the current plan's and the billing history's lists, the
   * add-card, change-card and subscription buttons and the section headers.
   */
  public FrameLayout getLayoutLoading() { return footerLayout; }

  public FrameLayout getLayoutContent() { return contentLayout; }

  public RecyclerView getLstCurrentPlan() { return listView; }

  public RecyclerView getLstBillingHistory() { return gridView; }

  public AppButton getBtnAddCard() { return primaryButton; }

  public AppButton getBtnChangeCard() { return secondaryButton; }

  public AppButton getBtnSubscription() { return tertiaryButton; }

  /**
   * Returns the same view as getBtnSubscription; both names reach tertiaryButton.
   */
  public AppButton getSubscriptionButton() { return tertiaryButton; }

  public TextView getTxtCurrentPlanHeader() { return labelOne; }

  /**
   * labelThree through labelSeven have no accessor in this class, so callers reach them through
   * the public fields.
   */
  public TextView getTxtNextBillingDateHeader() { return labelTwo; }

  public static ScreenContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout parameters. The view is added
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenContentBinding bind(View rootView) {
    // Java evaluates these arguments left to right, so the FrameLayout cast of the root runs first
    // and the lookups follow in the listed order until one fails. Position decides the field:
    // layoutLoading becomes footerLayout, lstCurrentPlan becomes listView, lstBillingHistory
    // becomes gridView, and txtCurrentPlanHeader through txtSubscriptionStatus fill labelOne to
    // labelSeven.
    return new ScreenContentBinding((FrameLayout) rootView, find(rootView, R.id.btnAddCard),
        find(rootView, R.id.btnChangeCard), find(rootView, R.id.btnSubscription), find(rootView, R.id.layoutCard),
        find(rootView, R.id.layoutCardButtons), find(rootView, R.id.layoutLoading), find(rootView, R.id.scrollView),
        find(rootView, R.id.layoutContent), find(rootView, R.id.lstCurrentPlan), find(rootView, R.id.layoutSections),
        find(rootView, R.id.lstBillingHistory), find(rootView, R.id.dividerView), find(rootView, R.id.txtCurrentPlanHeader),
        find(rootView, R.id.txtNextBillingDateHeader), find(rootView, R.id.txtNextBillingDate),
        find(rootView, R.id.txtCardHeader), find(rootView, R.id.txtCard), find(rootView, R.id.txtBillingHistoryHeader),
        find(rootView, R.id.txtSubscriptionStatus));
  }

  /**
   * T is inferred from the constructor parameter at each call site. A view of the wrong class
   * therefore fails with ClassCastException where the result is used, not with this method's
   * NullPointerException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

}
