/*
 * Reports image load failures in the video viewer. The fragment's secondaryService shows an error
 * dialog through the fragment's navigation controller, with content built from the possibly null
 * Glide exception. Successful loads need no action.
 */
package app.chat.viewer

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.VideoViewerFragment
import androidx.navigation.fragment.NavHostFragment
import images.ImageLoadListener

class VideoLoadListener(val fragment: VideoViewerFragment) : ImageLoadListener<Drawable> {


    override fun onLoadFailed(e: GlideException?) {
        fragment.secondaryService.showErrorDialog(
            NavHostFragment.findNavController(fragment),
            e,
            ErrorDialogFactory.fromThrowable(e, null)
        )
    }

    override fun onResourceReady(resource: Drawable?) {
        // Nothing to do once the image is loaded
    }
}
