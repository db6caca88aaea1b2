/*
 * Displays a photo chat attachment. onViewBound reads a ViewerInput.Photo from the arguments and
 * wires the back and options buttons to listeners built around this fragment. It then has Glide
 * load photo.url into the image view, with a load listener attached. onResume and onPause swap the
 * status bar colour while this screen is shown.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.attachment.ChatActionClickListener
import app.ui.multiselect.BindingFragment
import app.clicks.DispatchingClickListener
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ViewerInput
import databinding.FragmentPhotoViewerBinding
import app.navigation2.ErrorNavigator
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.inject
import app.chat.viewer.PhotoLoadListener

class PhotoViewerFragment : BindingFragment<FragmentPhotoViewerBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val repository by inject<MessagingNavigator>()
    val viewModel by inject<ErrorNavigator>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoViewerBinding =
        FragmentPhotoViewerBinding::inflate

    override fun onViewBound() {
        // The cast throws if "input" is absent or holds another ViewerInput type.
        val photo = arguments?.getSerializable("input") as ViewerInput.Photo

        binding?.apply {
            btnBack.setOnClickListener(DispatchingClickListener(15, this@PhotoViewerFragment))
            btnOptions.setOnClickListener(ChatActionClickListener(this@PhotoViewerFragment, 4, photo))
            // Glide is started with the fragment's context, so no image request is made while the
            // fragment is detached.
            context?.let {
                // The image at photo.url is loaded into binding.image, with PhotoLoadListener
                // attached as its request listener.
                binding?.let { binding ->
                    Glide.with(it).load(photo.url)
                        .listener(PhotoLoadListener(this@PhotoViewerFragment))
                        .into(binding.image)
                }
            }
        }
    }

    /**
     * The status bar turns carbon here and goes back to the background colour on pause.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            requireActivity().window.apply {
                statusBarColor = it.getColor(R.color.carbon)
            }
        }
    }

    override fun onPause() {
        // Restoring the background colour on each pause keeps carbon from carrying over to the
        // next screen, provided a context is still attached.
        super.onPause()
        context?.let {
            requireActivity().window.apply {
                statusBarColor = it.getColor(R.color.background)
            }
        }
    }

}
