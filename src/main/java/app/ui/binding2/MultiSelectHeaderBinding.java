/*
 * Binds a header layout with a close icon, a page title, a message with an icon, and bottom
 * buttons. inflate builds the view tree, looks up each required child by id and throws if one is
 * absent, then constructs the binding and fills the optional main button. The interaction
 * accessors treat the close icon and the additional bottom button as one switch.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.R;

import androidx.viewbinding.ViewBindings;

public final class MultiSelectHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView additionalBottomButton;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView headerIcon;

    public final TextView headerMessage;

    public final TextView pageTitle;

    /** The layout's main bottom button; set by inflate, as the screens' main action needs it. */
    public View mainBottomButton;

    /** Whether the header's buttons take taps (the invite's numbers step turns it on). */
    public boolean getInteractionEnabled() { return closeButton.isEnabled(); }

    /**
     * Sets both buttons together, while the getter reads only closeButton, so the two stay in step
     * only when they are changed through this method.
     */
    public void setInteractionEnabled(boolean enabled) {
        closeButton.setEnabled(enabled);
        additionalBottomButton.setEnabled(enabled);
    }

    public MultiSelectHeaderBinding(ConstraintLayout rootView, TextView additionalBottomButton,
                                    AppCompatImageView closeButton, AppCompatImageView headerIcon, TextView headerMessage,
                                    TextView pageTitle) {
        this.rootView = rootView;
        this.additionalBottomButton = additionalBottomButton;
        this.closeButton = closeButton;
        this.headerIcon = headerIcon;
        this.headerMessage = headerMessage;
        this.pageTitle = pageTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MultiSelectHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned root the
        // inflated layout itself; parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.shell_multi_select_x_header_two_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        // id always holds the last id looked up, so when a lookup returns null the error below
        // names exactly that missing view.
        int id;
        id = R.id.additionalBottomButton;
        TextView additionalBottomButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (additionalBottomButton != null) {
            id = R.id.closeBtn;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // contents and header are only checked for presence; neither is stored in the
                // binding.
                id = R.id.contents;
                View contents = ViewBindings.findChildViewById(rootView, id);
                if (contents != null) {
                    id = R.id.header;
                    ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (header != null) {
                        id = R.id.headerIcon;
                        AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (headerIcon != null) {
                            id = R.id.headerMessage;
                            TextView headerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (headerMessage != null) {
                                id = R.id.txtPageTitle;
                                TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (pageTitle != null) {
                                    MultiSelectHeaderBinding binding = new MultiSelectHeaderBinding((ConstraintLayout) rootView, additionalBottomButton, closeButton, headerIcon, headerMessage, pageTitle);
                                    // mainBottomButton is looked up after construction and not
                                    // checked, so it is null when the layout has no such child.
                                    binding.mainBottomButton = ViewBindings.findChildViewById(rootView, R.id.mainBottomButton);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the id that failed, such as the close
        // button's when closeBtn is absent, and the NullPointerException carries it.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
