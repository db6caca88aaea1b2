/*
 * Inflates the error dialog layout and checks that its five required views exist before wrapping
 * them, together with the LinearLayout root, in a binding. inflate is the only path shown that
 * finds the views itself; it either returns a fully filled binding or throws before any binding
 * exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import androidx.viewbinding.ViewBindings;

public final class ErrorDialogBinding implements ViewBinding {
    public final TextView bodyTextView;
    public final AppButton btnLeft;
    public final AppButton btnRight;
    public final TextView errorTitleTextView;
    public final AppCompatImageView imgIcon;
    public final LinearLayout root;

    public ErrorDialogBinding(
            LinearLayout linearLayout,
            TextView textView,
            AppButton appButton,
            AppButton appButton2,
            TextView textView2,
            AppCompatImageView appCompatImageView) {
        this.root = linearLayout;
        this.bodyTextView = textView;
        this.btnLeft = appButton;
        this.btnRight = appButton2;
        this.errorTitleTextView = textView2;
        this.imgIcon = appCompatImageView;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the dialog's own root rather than parent,
        // which the lookups below need; parent still supplies layout params, and the view is added
        // by hand afterwards when asked.
        View inflate = inflater.inflate(com.raltafen.chalkboard.R.layout.dialog_error, parent, false);
        if (attachToRoot) {
            // This runs before the checks, so if a view is missing the exception is thrown with
            // the inflated view already in parent; with attachToRoot true a null parent throws
            // NullPointerException here.
            parent.addView(inflate);
        }
        // i always holds the id of the view looked up last, so when a check fails control falls
        // through to the code after the nested ifs with i naming the first missing view.
        int i = com.raltafen.chalkboard.R.id.bodyTextView;
        TextView textView = ( TextView ) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = com.raltafen.chalkboard.R.id.btnLeft;
            AppButton appButton = ( AppButton ) ViewBindings.findChildViewById(inflate, i);
            if (appButton != null) {
                i = com.raltafen.chalkboard.R.id.btnRight;
                AppButton appButton2 = ( AppButton ) ViewBindings.findChildViewById(inflate, i);
                if (appButton2 != null) {
                    i = com.raltafen.chalkboard.R.id.errorTitleTextView;
                    TextView textView2 = ( TextView ) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = com.raltafen.chalkboard.R.id.imgIcon;
                        AppCompatImageView appCompatImageView = ( AppCompatImageView ) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatImageView != null) {
                            return new ErrorDialogBinding((LinearLayout) inflate, textView, appButton, appButton2, textView2, appCompatImageView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id, so if btnRight were absent the
        // message would end with the resource name of btnRight; a root that is not a LinearLayout
        // fails earlier with ClassCastException.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
