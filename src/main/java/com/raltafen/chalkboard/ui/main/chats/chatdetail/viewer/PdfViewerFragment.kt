/*
 * Displays a PDF chat attachment. onViewBound reads a ViewerInput.Pdf from the arguments and wires
 * the back and options buttons. It then configures a PdfDisplay and gives it, with an error
 * listener, to a PdfLoader bound to the layout. Finally it starts a PdfDownloadTask for pdf.url
 * with a cache file as the target. The companion exposes the private injected ErrorNavigator so
 * the error listener can reach it. onResume and onPause swap the status bar colour while this
 * screen is in front.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingFragment
import app.clicks.ClickRouter
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ViewerInput
import databinding.FragmentPdfViewerBinding
import download.PdfDownloadTask
import loader.PdfLoader
import app.navigation2.ErrorNavigator
import app.navigation2.MessagingNavigator
import challenge.ui.ActionClickListener
import org.koin.android.ext.android.inject
import pdf.PdfDisplay
import app.pdf.render.PdfViewer
import app.chat.viewer.PdfErrorListener
import java.io.File

class PdfViewerFragment : BindingFragment<FragmentPdfViewerBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** The fragment's error navigator, for its PDF error listener. */
        fun getPdfViewModel(fragment: PdfViewerFragment): ErrorNavigator = fragment.viewModel
    }

    val repository by inject<MessagingNavigator>()
    private val viewModel by inject<ErrorNavigator>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPdfViewerBinding =
        FragmentPdfViewerBinding::inflate

    override fun onViewBound() {
        // The cast throws if the caller did not put a ViewerInput.Pdf under "input".
        val pdf = arguments?.getSerializable("input") as ViewerInput.Pdf

        binding?.apply {
            btnBack.setOnClickListener(ClickRouter(20, this@PdfViewerFragment))
            btnOptions.setOnClickListener(ActionClickListener(this@PdfViewerFragment, 9, pdf))

            context?.let {
                binding?.let { binding ->
                    val layout = binding.viewPdf
                    // Built and dropped; the view made from the fragment's context below is the one used
                    PdfDisplay(layout.context)
                    val display: PdfDisplay = PdfDisplay(it)
                    val errorListener = PdfErrorListener(this@PdfViewerFragment)
                    val loader = PdfLoader(layout)
                    // Render quality is 720, pinch zoom is capped at three times, and the
                    // page-change listener is cleared by passing null.
                    display.setQuality(720)
                    display.setZoomEnabled(true)
                    display.setMaxZoom(3f)
                    display.setOnPageChangedListener(null)
                    // The loader gets its error listener and display before the download task is
                    // created with it on the next line.
                    loader.errorListener = errorListener
                    loader.display = display
                    // The target path is the same pdfView.pdf in the loader context's cache
                    // directory for every PDF opened.
                    PdfDownloadTask(File(loader.mContext.cacheDir, "pdfView.pdf"), loader, pdf.url).execute()
                }
            }
        }
    }

    /**
     * The status bar turns carbon here and goes back to the background colour on pause. Both skip the
     * change when no context is attached.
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
        super.onPause()
        context?.let {
            requireActivity().window.apply {
                statusBarColor = it.getColor(R.color.background)
            }
        }
    }

}
