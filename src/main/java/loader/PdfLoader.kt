package loader

import android.content.Context
import android.view.ViewGroup
import app.pdf.render.PdfErrorCallback
import app.pdf.render.PdfFileCallback
import pdf.PdfDisplay
import java.io.File
import java.io.IOException

/**
 * Takes the downloaded PDF into [layout]: the display goes into it and opens the file. A failed
 * download goes to the error listener's onIoError (an IOException) or onError; a file that can't be
 * opened to onIoError (not a PDF) or onFailure (anything else, also a platform renderer whose native
 * part can't be linked: a LinkageError, handed on inside an Exception).
 */
class PdfLoader(private val layout: ViewGroup) : PdfFileCallback {

    val mContext: Context = layout.context
    var errorListener: PdfErrorCallback? = null
    var display: PdfDisplay? = null

    override fun onFileReady(file: File) {
        val display = display ?: return
        try {
            if (display.parent == null) {
                layout.addView(display, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            display.setup(file)
        } catch (e: IOException) {
            errorListener?.onIoError(e)
        } catch (e: Exception) {
            errorListener?.onFailure(e)
        } catch (e: LinkageError) {
            errorListener?.onFailure(Exception(e))
        }
    }

    override fun onError(error: Exception) {
        if (error is IOException) errorListener?.onIoError(error) else errorListener?.onError(error)
    }
}
