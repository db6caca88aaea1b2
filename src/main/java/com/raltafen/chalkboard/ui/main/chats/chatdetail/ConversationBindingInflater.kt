/*
 * Inflates the fragment_chat_detail layout and builds a ConversationBinding from it. Each required
 * child is looked up by id in a fixed order, and the first one absent stops inflation with an
 * exception naming its resource. Five views (headerLayout, noMessagesImage, noMessagesTitleText,
 * replyContainer, rootLayout) are only checked for presence and are not passed on. The root must
 * be a FrameLayout.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConversationBinding
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.InitialView
import com.raltafen.chalkboard.ui.custom.buttons.AppButton

object ConversationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ConversationBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): ConversationBinding {
        // Inflation always passes false for attaching, so the returned root is the inflated view
        // itself rather than the parent, which attaching during inflation would return.
        val root = inflater.inflate(R.layout.fragment_chat_detail, group, false)
        // Attaching is done by hand, which requires a non-null group whenever attachToParent is
        // true.
        if (attachToParent) group!!.addView(root)

        // The nullable cast turns an absent view into null for the elvis branch, but a view found
        // under this id with another type fails the cast instead of being reported as missing.
        val attachments = ViewBindings.findChildViewById(root, R.id.attachments) as RecyclerView?
            ?: missingView(root, R.id.attachments)

        val btnBack = ViewBindings.findChildViewById(root, R.id.btnBack) as AppCompatImageButton?
            ?: missingView(root, R.id.btnBack)

        val btnCall = ViewBindings.findChildViewById(root, R.id.btnCall) as AppCompatImageView?
            ?: missingView(root, R.id.btnCall)

        val chatOptionsButton = ViewBindings.findChildViewById(root, R.id.chatOptionsButton) as AppCompatImageView?
            ?: missingView(root, R.id.chatOptionsButton)

        val composerOptionsButton = ViewBindings.findChildViewById(root, R.id.composerOptionsButton) as AppCompatImageView?
            ?: missingView(root, R.id.composerOptionsButton)

        // The result is discarded: this lookup only enforces that the layout contains the view.
        ViewBindings.findChildViewById(root, R.id.headerLayout) as ConstraintLayout?
            ?: missingView(root, R.id.headerLayout)

        val initialView = ViewBindings.findChildViewById(root, R.id.initialView) as InitialView?
            ?: missingView(root, R.id.initialView)

        val messageEditText = ViewBindings.findChildViewById(root, R.id.messageEditText) as EmojiAppCompatEditText?
            ?: missingView(root, R.id.messageEditText)

        ViewBindings.findChildViewById(root, R.id.noMessagesImage) as AppCompatImageView?
            ?: missingView(root, R.id.noMessagesImage)

        val noMessagesLayout = ViewBindings.findChildViewById(root, R.id.noMessagesLayout) as LinearLayout?
            ?: missingView(root, R.id.noMessagesLayout)

        ViewBindings.findChildViewById(root, R.id.noMessagesTitleText) as TextView?
            ?: missingView(root, R.id.noMessagesTitleText)

        val profilePlaceholder = ViewBindings.findChildViewById(root, R.id.profilePlaceholder) as AppCompatImageView?
            ?: missingView(root, R.id.profilePlaceholder)

        val recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView) as RecyclerView?
            ?: missingView(root, R.id.recyclerView)

        ViewBindings.findChildViewById(root, R.id.replyContainer) as ConstraintLayout?
            ?: missingView(root, R.id.replyContainer)

        ViewBindings.findChildViewById(root, R.id.rootLayout) as ConstraintLayout?
            ?: missingView(root, R.id.rootLayout)

        val sendButton = ViewBindings.findChildViewById(root, R.id.sendButton) as AppButton?
            ?: missingView(root, R.id.sendButton)

        val txtTitle = ViewBindings.findChildViewById(root, R.id.txtTitle) as TextView?
            ?: missingView(root, R.id.txtTitle)

        // This view is kept as a plain View, so any view type is accepted for this id.
        val upperShadowView: View = ViewBindings.findChildViewById(root, R.id.upperShadowView)
            ?: missingView(root, R.id.upperShadowView)

        // Arguments are positional and must follow the order of ConversationBinding's constructor;
        // the cast of root fails if the layout's top view is not a FrameLayout.
        return ConversationBinding(
            root as FrameLayout,
            attachments,
            btnBack,
            btnCall,
            chatOptionsButton,
            composerOptionsButton,
            initialView,
            messageEditText,
            noMessagesLayout,
            profilePlaceholder,
            recyclerView,
            sendButton,
            txtTitle,
            upperShadowView,
        )
    }

    // Reports a view that the layout is required to contain but does not.
    private fun missingView(root: View, id: Int): Nothing {
        // The Nothing return type lets each elvis branch type-check as the expected view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
