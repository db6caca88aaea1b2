/*
 * Receives general, I/O and failure errors; each argument may be null.
 */
package app.pdf.render

import java.io.IOException

interface PdfErrorCallback {

    fun onError(err: Exception?)

    fun onIoError(err: IOException?)

    fun onFailure(err: Exception?)
}
