package app.pdf.render

/**
 * Told of page changes by a PdfViewer; the viewer screen sets none.
 */
interface OnPageChangedListener
