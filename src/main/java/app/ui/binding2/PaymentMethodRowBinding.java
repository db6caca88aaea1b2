/*
 * Binds a payment method row: inflate builds the row from the payment layout, finds its label, and
 * stores both under a variant number, and getRoot casts the stored root to the type that variant
 * selects. The constructor accepts any variant and any ViewGroup, so the caller must pair them to
 * match getRoot's switch.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.BankListIds;
import app.resource.BankListPaymentLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodRowBinding implements ViewBinding {
    // selects the root type returned by getRoot()
    public final int variant;
    public final ViewGroup root;
    public final View labelView;

    /**
     * The arguments are variant, label view, root, in that order; the root must be of the type
     * getRoot expects for variant or getRoot throws ClassCastException.
     */
    public PaymentMethodRowBinding(int variant, View view, ViewGroup group) {
        this.variant = variant;
        this.root = group;
        this.labelView = view;
    }

    public static PaymentMethodRowBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Inflated with attach false, so the row is returned unattached for the RecyclerView to
        // add, while parent supplies layout params.
        View view = inflater.inflate(BankListPaymentLayouts.add_payment_method_row, parent, false);
        int i = BankListIds.label;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        // A missing label throws with the full resource name of its id, and no binding is made.
        if (appCompatTextView == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Variant 1 matches the LinearLayout root of this layout; if the layout root were not a
        // LinearLayout this cast throws before any binding exists.
        return new PaymentMethodRowBinding(1, appCompatTextView, (LinearLayout) view);
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a FragmentContainerView, 1 a LinearLayout, and every other value a
        // ConstraintLayout; a root of another type makes the cast throw ClassCastException.
        switch (variant) {
            case 0:
                return (FragmentContainerView) root;
            case 1:
                return (LinearLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
