/*
 * Holds the views of a chat item, a bubble, a badge, a text view and three image views, under a
 * LinearLayout root, so an adapter or screen can fill them without searching the tree. The
 * constructor stores views the caller has already located, and getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.ChatBubble;

public final class ChatItemBinding implements ViewBinding {
    public final ChatBubble chatBubble;
    public final AppCompatImageView imageView;
    public final AppCompatImageView thirdImageView;
    public final LinearLayout linearLayout;
    public final Badge badge;
    public final AppCompatImageView secondImageView;
    public final TextView textView;
    public final LinearLayout root;

    /**
     * The argument order is not the field order, and the three image views and two linear layouts
     * share types, so only position decides where each lands: the first LinearLayout is the root
     * and the second becomes linearLayout, and the image views fill imageView, secondImageView and
     * thirdImageView in that order.
     */
    public ChatItemBinding(
            LinearLayout linearLayout,
            AppCompatImageView appCompatImageView,
            ChatBubble chatBubble,
            TextView textView,
            Badge badge,
            AppCompatImageView appCompatImageView2,
            LinearLayout linearLayout2,
            AppCompatImageView appCompatImageView3) {
        this.root = linearLayout;
        this.imageView = appCompatImageView;
        this.chatBubble = chatBubble;
        this.textView = textView;
        this.badge = badge;
        this.secondImageView = appCompatImageView2;
        this.linearLayout = linearLayout2;
        this.thirdImageView = appCompatImageView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
