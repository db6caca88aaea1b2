package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding where a FrameLayout wraps a single AppCompatButton; getRoot returns the frame, not
 * the button.
 */
public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton singleButtonContent;

    public SingleButtonBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton singleButtonContent) {
        this.rootView = rootView;
        this.singleButtonContent = singleButtonContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
