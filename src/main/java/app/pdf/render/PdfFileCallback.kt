/*
 * Reports either a ready File or an Exception; neither argument is nullable.
 */
package app.pdf.render

import java.io.File

interface PdfFileCallback {
    fun onFileReady(file: File)
    fun onError(error: Exception)
}
