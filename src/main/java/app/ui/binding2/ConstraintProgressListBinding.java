/*
 * View binding that holds a ConstraintLayout root with an avatar image, a title text, a progress
 * bar and a RecyclerView. The constructor stores the given views unchanged, and getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintProgressListBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView avatarImage;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public ConstraintProgressListBinding(ConstraintLayout rootView,
      AppCompatImageView avatarImage, TextView titleText,
      ProgressBar progressBar, RecyclerView itemList) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.itemList = itemList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
