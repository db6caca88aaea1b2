/*
 * Keeps a status row's LinearLayout root and its text view along with a caller-chosen variant
 * number; the constructor stores what it is given and getRoot returns the row.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class StatusRowBinding implements ViewBinding {
    // stored as given by the caller; getRoot() does not depend on it
    public final int variant;
    public final TextView textView;
    public final LinearLayout root;

    public StatusRowBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, TextView textView, int variant) {
        this.variant = variant;
        this.root = linearLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
