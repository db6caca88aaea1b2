package images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's request listener as the viewers use it (PhotoLoadListener, VideoLoadListener): the
 * failure and the loaded resource alone. Neither handles the target: Glide goes on as usual.
 */
interface ImageLoadListener<R : Any> : RequestListener<R> {
    fun onLoadFailed(e: GlideException?)

    fun onResourceReady(resource: R?)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        onLoadFailed(e)
        return false
    }

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResourceReady(resource)
        return false
    }
}
