/*
 * Plays one video passed in the fragment arguments under "input", showing a cover image and a play
 * button until the user starts playback. onViewBound wires the buttons and the starting
 * visibility, while the lifecycle callbacks own the ExoPlayer: preparePlayer builds it and binds
 * it to the PlayerView, and releasePlayer frees it. The player field is the shared state, and the
 * button handlers reach it through safe calls. Which pair of callbacks creates and frees the
 * player depends on the API level.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.multiselect.BindingFragment
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentVideoViewerBinding
import com.raltafen.chalkboard.models.ViewerInput
import app.chat.viewer.VideoLoadListener
import app.navigation2.ErrorNavigator
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.inject
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory

class VideoViewerFragment : BindingFragment<FragmentVideoViewerBinding>() {

    /**
     * Null before preparePlayer succeeds and after releasePlayer; onResume checks for null to
     * decide whether a new player is needed.
     */
    private var player: ExoPlayer? = null
    private val primaryService: MessagingNavigator by inject()
    val secondaryService: ErrorNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoViewerBinding =
        FragmentVideoViewerBinding::inflate

    override fun onViewBound() {
        // The "input" argument must be present and be a ViewerInput, or this cast throws.
        val videoInput = arguments?.getSerializable("input") as ViewerInput
        binding?.apply {
            btnBack.setOnClickListener {
                primaryService.popFragment(findNavController())
            }
            btnOptions.setOnClickListener {
                when(videoInput) {
                    is ViewerInput.Photo -> secondaryService.showErrorDialog(findNavController(), null, ErrorDialogFactory.fromThrowable(UnsupportedOperationException("Video is not supported"), null))
                    is ViewerInput.Video -> {
                        // A null player counts as not playing, so the else branch runs and only
                        // changes visibility.
                        if(player?.isPlaying == true) {
                            player?.pause()
                            btnPlay.visibility = View.VISIBLE
                            // Pausing hides this button, so playback is resumed through btnPlay.
                            btnOptions.visibility = View.GONE
                            imgVideoThumbnail.visibility = View.VISIBLE
                        } else {
                            player?.play()
                            btnPlay.visibility = View.GONE
                            video.visibility = View.VISIBLE
                            imgVideoThumbnail.visibility = View.GONE
                            btnOptions.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            // Starting state: the cover and play button are shown, and the player view stays
            // hidden until btnPlay is tapped.
            video.visibility = View.GONE
            btnPlay.visibility = View.VISIBLE
            imgVideoThumbnail.visibility = View.VISIBLE
            // Reveals the player view, hides the cover and starts playback; buffering shows only while
            // playback is running.
            btnPlay.setOnClickListener {
                with(video) {
                    setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                    isVisible = true
                }
                btnPlay.isVisible = false
                imgVideoThumbnail.isVisible = false
                player?.play()
            }
            if(videoInput is ViewerInput.Video) {
                context?.let {
                    binding?.let { currentBinding ->
                        Glide.with(it)
                            .load(videoInput.url)
                            .listener(VideoLoadListener(this@VideoViewerFragment))
                            .into(currentBinding.imgVideoThumbnail)
                    }
                }
            }
        }
    }

    private fun preparePlayer() {
        val context = context ?: return
        val videoInput = arguments?.getSerializable("input") as ViewerInput.Video
        val player = ExoPlayer.Builder(context)
            .setLoadControl(DefaultLoadControl())
            .build()
        // Binds the new player to the on-screen PlayerView so its output is displayed there.
        binding?.video?.player = player
        val mediaSource = MediaItem.Builder().setUri(videoInput.url).build()
        player.setMediaItem(mediaSource)
        player.prepare()
        // The field is set only after setup is done, so it never holds a half-built player from
        // this method.
        this.player = player
    }

    private fun releasePlayer() {
        player?.release()
        // Clearing the field lets onResume see that a new player must be built.
        player = null
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
        // On API 23 and below, the player is freed here and rebuilt in onResume.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the status bar to R.color.carbon while the viewer is resumed; onPause sets it back
        // to R.color.background.
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.carbon)
        }
        // For example, on API 30 onStart has already built the player, so it is non-null and
        // nothing is rebuilt. On API 23 a fresh player is built on every resume.
        if ((Build.VERSION.SDK_INT <= 23 || player == null)) {
            preparePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player lives from onStart until onStop
        if (Build.VERSION.SDK_INT > 23) {
            preparePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with onStart, so above API 23 the player lives from start to stop.
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
