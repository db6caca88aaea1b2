/*
 * Keeps a LinearLayoutCompat root, a RecyclerView list and a load icon image, each set once by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IconListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatImageView loadIcon;

    /**
     * The icon comes before the list in the arguments, the reverse of the field order.
     */
    public IconListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView loadIcon, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.loadIcon = loadIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
