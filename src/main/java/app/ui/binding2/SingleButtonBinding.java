/*
 * Wraps a FrameLayout root holding a single AppCompatButton. bind looks the button up by
 * R.id.actionButton under the given root and throws if it is absent. The constructor then stores
 * both views, and getRoot returns the frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * The button parameter, singleButtonContent, is stored as actionButton.
     */
    public SingleButtonBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton singleButtonContent) {
        this.rootView = rootView;
        this.actionButton = singleButtonContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds R.layout.view_radio_button_layout (RadioButton's content).
     */
    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        int id = R.id.actionButton;
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        // A missing button fails here with the resource's full name in the message.
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new SingleButtonBinding((FrameLayout) rootView, actionButton);
    }
}
