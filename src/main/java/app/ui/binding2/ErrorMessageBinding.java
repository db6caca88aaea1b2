/*
 * Pairs a LinearLayout root with the single TextView that shows an error message. Both are set
 * once by the constructor, and getRoot returns the root for attaching to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ErrorMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    public ErrorMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
