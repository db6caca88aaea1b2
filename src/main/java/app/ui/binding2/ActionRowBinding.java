/*
 * Holds the views of a row with two text views and an app button under a LinearLayout root, so
 * callers reach them without repeated lookups. The constructor only stores the views it is given,
 * and getRoot hands back that root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ActionRowBinding implements ViewBinding {
    public final AppButton button;
    public final TextView secondTextView;
    public final TextView textView;
    public final LinearLayout root;

    /**
     * The two text views are told apart only by position: the second argument becomes textView and
     * the last becomes secondTextView.
     */
    public ActionRowBinding(LinearLayout linearLayout, TextView textView, AppButton appButton, TextView textView2) {
        this.root = linearLayout;
        this.textView = textView;
        this.button = appButton;
        this.secondTextView = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
