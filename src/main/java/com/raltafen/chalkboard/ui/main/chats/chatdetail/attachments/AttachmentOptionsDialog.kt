/*
 * Shows a bottom sheet listing actions for the attachment kind named in its navigation arguments,
 * and hands each chosen action to the injected ChatNavigator. onViewBound wires the close button,
 * attaches the adapter, builds one OptionItem per action and replaces the adapter's contents.
 * Permission launchers are created while the dialog is constructed and are passed to the capture
 * actions, which run only when an item is clicked.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

import androidx.navigation.fragment.NavHostFragment
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.activity.result.contract.ActivityResultContracts
import app.clicks.ClickRouter
import app.media.CameraPermissionCallback

import args.OptionSelectionViewModel
import app.ui.multiselect.BindingBottomSheet
import app.navigation2.ChatNavigator
import permissions.PermissionChecker

import com.raltafen.chalkboard.databinding.DialogAttachmentOptionsBinding
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper

import org.koin.android.ext.android.inject

class AttachmentOptionsDialog : BindingBottomSheet<DialogAttachmentOptionsBinding>() {

    val attachmentsViewModel: ChatNavigator by inject()
    /**
     * Lazy and held by the dialog, so one adapter instance outlives view recreation; its items are
     * cleared before each refill.
     */
    private val adapter by lazy { AttachmentOptionsAdapter() }
    /**
     * Read from the fragment arguments on first access; navArgs throws if the dialog was opened
     * without arguments.
     */
    private val optionSelectionViewModel: OptionSelectionViewModel by navArgs()

    private val analytics: PermissionChecker by inject()

    override fun getBindingInflater(): (
                            LayoutInflater, ViewGroup?, Boolean
                        ) -> DialogAttachmentOptionsBinding {

        return DialogAttachmentOptionsBinding::inflate
    }

    /**
     * These are property initializers because registerForActivityResult must be called before the
     * fragment is created; registering them in onViewBound would throw.
     */
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(13, this))
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(9, this))

    override fun onViewBound() {
        binding?.btnClose?.setOnClickListener(ClickRouter(16, this))
        // The block runs even when the binding is null; the safe call inside then skips setting
        // the layout manager.
        binding?.attachmentOptions.let {
            if (it != null) requireContext()
            it?.layoutManager = LinearLayoutManagerWrapper()
        }
        binding?.attachmentOptions?.adapter = adapter

        val options = arrayListOf<AttachmentOptionsAdapter.OptionItem>()
        // Only PHOTO and VIDEO produce actions; any other option leaves the list empty.
        when (optionSelectionViewModel.option) {
            AttachmentOption.PHOTO -> {
                AttachmentOptionsAdapter.AttachmentOptionType.TAKE_PHOTO.let {
                    options.add(
                        AttachmentOptionsAdapter.OptionItem(it) {
                                // activity and the NavController are looked up when the item is
                                // clicked, not when the list is built, and activity may be null if
                                // the dialog has detached.
                                attachmentsViewModel.takePhoto(
                                    activity,
                                    NavHostFragment.findNavController(this),
                                    photoLauncher)
                        })
                }
                AttachmentOptionsAdapter.AttachmentOptionType.UPLOAD_FROM_DEVICE.let {
                    options.add(
                        AttachmentOptionsAdapter.OptionItem(it) {
                            attachmentsViewModel.pickPhoto(NavHostFragment.findNavController(this))
                        })
                }
            }
            AttachmentOption.VIDEO -> {
                AttachmentOptionsAdapter.AttachmentOptionType.RECORD_VIDEO.let {
                    options.add(
                        AttachmentOptionsAdapter.OptionItem(it) {
                                attachmentsViewModel.recordVideo(activity, NavHostFragment.findNavController(this), videoLauncher)

                        })
                }
                AttachmentOptionsAdapter.AttachmentOptionType.UPLOAD_FROM_DEVICE.let {
                    options.add(
                        AttachmentOptionsAdapter.OptionItem(it) {
                            attachmentsViewModel.pickVideo(NavHostFragment.findNavController(this))
                        })
                }
            }
            else -> {

            }
        }

        adapter.items.clear()
        adapter.items.addAll(options)
        // The whole list was replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
