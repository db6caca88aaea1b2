/*
 * Exposes a LinearLayout root holding an icon, a title and a RecyclerView of items, each set once
 * through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconListBinding2 implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    /**
     * The RecyclerView shows nothing until an adapter and a layout manager are attached to it.
     */
    public final RecyclerView itemList;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public IconListBinding2(LinearLayout root, AppCompatImageView iconView,
            TextView titleView, RecyclerView itemList) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.itemList = itemList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
