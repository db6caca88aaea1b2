/*
 * Keeps a ConstraintLayout row's two icons and its title and subtitle text, so a caller can fill
 * them directly without looking views up by id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconPairBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView iconView;

    public final AppCompatImageView secondIconView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Arguments alternate icon and text, first icon, title, second icon, subtitle, which differs
     * from the field order.
     */
    public IconPairBinding(ConstraintLayout root, AppCompatImageView iconView,
            TextView titleView, AppCompatImageView secondIconView,
            TextView subtitleView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.secondIconView = secondIconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
