/*
 * A custom view that plays a voicemail from a URL and moves between NOT_PLAYING, LOADING, PLAYING
 * and ERROR. A tap in NOT_PLAYING looks for a cache file named from the URL and plays it at once
 * if it is non-empty. Otherwise the URL is fetched with OkHttp, and VoicemailDownloadCallback
 * writes the file and calls back into playFromFile. A tap while PLAYING stops and releases the
 * player. Every state change goes through setState, which notifies the listener. stopAndRelease
 * always returns the UI to the play icon and NOT_PLAYING.
 */
package com.raltafen.chalkboard.ui.custom.buttons

import android.content.Context
import android.graphics.ColorFilter
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.ERROR
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.LOADING
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.NOT_PLAYING
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton.VoicemailPlaybackButtonState.PLAYING
import app.ui.binding2.FrameSwitchBinding
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import app.voip.AppUtils
import app.voip.MediaPlayerHelper

class VoicemailPlaybackButton constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * In LOADING or ERROR a tap does nothing until initialize or resetUi sets NOT_PLAYING again.
     */
    enum class VoicemailPlaybackButtonState { NOT_PLAYING, LOADING, PLAYING, ERROR }

    private val binding: FrameSwitchBinding
    private var tintFilter: ColorFilter? = null
    /**
     * The HTTP client is only built when the first download needs it.
     */
    private val okHttpClientLazy = lazy { OkHttpClient() }
    private var url: String? = null
    private var state: VoicemailPlaybackButtonState = NOT_PLAYING
    /**
     * This holds the player given to initialize, or the one handed back by MediaPlayerHelper once
     * playback starts, and is null after stopAndRelease.
     */
    var player: MediaPlayer? = null
    private var playbackPosition: Long = -1
    var listener: VoicemailPlaybackListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_voicemail_playback_button, this, false)
        addView(root)

        val imgPlayPause = root.findViewById<AppCompatImageView>(R.id.imgPlayPause)
        // The progress bar is only looked up when the icon exists, so the exception below names
        // whichever view is missing first.
        val imgProgress = if (imgPlayPause != null) root.findViewById<ProgressBar>(R.id.progressBar) else null

        if (imgPlayPause == null || imgProgress == null) {
            val missingId = if (imgPlayPause == null) R.id.imgPlayPause else R.id.progressBar
            val missingName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }

        binding = FrameSwitchBinding(root as FrameLayout, root, imgPlayPause, imgProgress)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.VoicemailPlaybackButton)
            // Tint is only set when the first styleable attribute has a value, and the filter is
            // kept so the icon can be re-tinted after each image swap.
            if (a.hasValue(0)) {
                val tintColor = a.getColor(0, context.getColor(R.color.carbon))
                tintFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                imgProgress.indeterminateDrawable.colorFilter = tintFilter
                imgPlayPause.colorFilter = tintFilter
            }
            // Taps are only wired up when the view is created with attributes.
            root.setOnClickListener { handleClick(this) }
            a.recycle()
        }
        resetUi()
    }

    private fun getOkHttpClient(): OkHttpClient = okHttpClientLazy.value

    private fun setState(newState: VoicemailPlaybackButtonState) {
        state = newState
        listener?.onStateChanged(newState)
    }

    private fun setUrl(newUrl: String?) {
        stopAndRelease()
        this.url = newUrl
    }

    /**
     * setUrl runs first so that the old player is released before the new one is stored, and the
     * final setState makes the new listener hear NOT_PLAYING.
     */
    fun initialize(newUrl: String?, mediaPlayer: MediaPlayer?, newListener: VoicemailPlaybackListener?) {
        setUrl(newUrl)
        this.player = mediaPlayer
        this.listener = newListener
        setState(NOT_PLAYING)
    }

    /**
     * Errors from stop and release are swallowed, so the reference is always cleared and the UI
     * reset, and the value returned is the -1 set on the first line.
     */
    fun stopAndRelease(): Long {
        playbackPosition = -1
        player?.apply {
            try {
                if (isPlaying) stop()
            } catch (e: Exception) {
                // Ignore
            }
            try {
                release()
            } catch (e: Exception) {
                // Ignore
            }
        }
        player = null
        resetUi()
        return playbackPosition
    }

    /**
     * Apart from restoring the play icon, this reports NOT_PLAYING, so every caller that stops
     * playback also emits that state.
     */
    fun resetUi() {
        binding.progressBar.visibility = View.GONE
        binding.imgPlayPause.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_play_solid)
            colorFilter = tintFilter
        }
        setState(NOT_PLAYING)
    }

    /**
     * On start, the given player is kept and the pause icon is shown. On error, ERROR is reported
     * and the UI is then reset, which leaves the state at NOT_PLAYING. The last callback only
     * resets the UI.
     */
    fun playFromFile(path: String) {
        MediaPlayerHelper.play(
            player, path,
            { mp ->
                player = mp
                showPlayingState(this)
            },
            { e ->
                applyState(this, ERROR)
                listener?.onError(e)
                resetUi()
            },
            { resetUi() }
        )
    }

    companion object {
        const val DEFAULT_ID = 0

        private fun handleClick(button: VoicemailPlaybackButton) {
            when (button.state) {
                NOT_PLAYING -> {
                    button.stopAndRelease()
                    button.url?.let { validUrl ->
                        // Downloaded voicemails are cached under a name derived from the URL
                        val file = File(button.context.cacheDir.absolutePath + "/" + AppUtils.md5(validUrl))
                        // An existing but empty file, such as one left by a failed download, is
                        // fetched again rather than played.
                        if (!file.exists() || file.length() <= 0) {
                            // If the cache file cannot be created, the tap only stops playback and
                            // the button stays in NOT_PLAYING.
                            if (file.exists() || file.createNewFile()) {
                                try {
                                    val currentUrl = button.url ?: throw Exception("url is null")
                                    button.binding.apply {
                                        progressBar.visibility = View.VISIBLE
                                        imgPlayPause.visibility = View.GONE
                                    }
                                    // LOADING makes repeated taps do nothing while the request
                                    // runs.
                                    button.setState(LOADING)
                                    val requestSpec = Request.Builder().url(currentUrl).build()
                                    val request = button.getOkHttpClient().newCall(
                                        requestSpec
                                    )
                                    request.enqueue(VoicemailDownloadCallback(button, file))
                                } catch (e: Exception) {
                                    // An invalid URL makes Request.Builder throw here. ERROR is
                                    // set after stopAndRelease so that it comes after the
                                    // NOT_PLAYING that stopAndRelease emits.
                                    button.stopAndRelease()
                                    button.setState(ERROR)
                                    button.listener?.onError(e)
                                }
                            } else {
                                button.stopAndRelease()
                            }
                        } else {
                            button.playFromFile(file.absolutePath)
                        }
                    }
                }
                PLAYING -> button.stopAndRelease()
                else -> { /* Ignored */ }
            }
        }

        private fun showPlayingState(button: VoicemailPlaybackButton) {
            button.binding.apply {
                progressBar.visibility = View.GONE
                imgPlayPause.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_pause_solid)
                    colorFilter = button.tintFilter
                }
            }
            button.setState(PLAYING)
        }

        /**
         * This exposes the private setState so that VoicemailDownloadCallback can mark failures.
         */
        fun applyState(button: VoicemailPlaybackButton, newState: VoicemailPlaybackButtonState) {
            button.setState(newState)
        }
    }
}
