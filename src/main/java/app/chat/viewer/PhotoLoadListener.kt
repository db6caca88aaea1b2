/*
 * Reports photo load failures. The fragment's view model shows an error dialog through the
 * fragment's navigation controller, with content built from the Glide exception, which may be
 * null. Successful loads need no action.
 */
package app.chat.viewer

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import androidx.navigation.fragment.NavHostFragment
import images.ImageLoadListener

class PhotoLoadListener(val fragment: PhotoViewerFragment) : ImageLoadListener<Drawable> {

    override fun onLoadFailed(e: GlideException?) {
        fragment.viewModel.showErrorDialog(
            NavHostFragment.findNavController(fragment),
            e,
            ErrorDialogFactory.fromThrowable(e, null)
        )
    }

    override fun onResourceReady(resource: Drawable?) {
        // Nothing to do once the image is loaded
    }
}
