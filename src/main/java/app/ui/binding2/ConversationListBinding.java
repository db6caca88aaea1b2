/*
 * Binds the conversation list screen: a ConstraintLayout root with a SwipeRefreshLayout, a
 * RecyclerView of conversations, an empty-state text, an overlay view, a header divider, a bottom
 * bar and a compose floating action button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ConversationListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat bottomBar;

    public final View headerDivider;

    public final FloatingActionButton composeButton;

    public final RecyclerView conversationList;

    public final AppCompatTextView emptyTextView;

    public final View overlayView;

    /**
     * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it
     * after a refresh ends.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views arrive in this order: header divider, compose button, list, bottom bar, refresh
     * layout, overlay, empty text, which differs from the field order.
     */
    public ConversationListBinding(ConstraintLayout root,
            View headerDivider, FloatingActionButton composeButton,
            RecyclerView conversationList, LinearLayoutCompat bottomBar,
            SwipeRefreshLayout refreshLayout, View overlayView,
            AppCompatTextView emptyTextView) {
        this.root = root;
        this.headerDivider = headerDivider;
        this.composeButton = composeButton;
        this.conversationList = conversationList;
        this.bottomBar = bottomBar;
        this.refreshLayout = refreshLayout;
        this.overlayView = overlayView;
        this.emptyTextView = emptyTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
