/*
 * View binding for a ConstraintLayout root that holds a message TextView, a LinearLayout content
 * area and a RecyclerView; the constructor only stores these views, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView messageText;

  public final LinearLayout contentLayout;

  public final RecyclerView itemList;

  public EmptyStateBinding(ConstraintLayout rootView, TextView messageText,
      LinearLayout contentLayout, RecyclerView itemList) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
