package app.voip

import android.util.Xml
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/** A vector drawable's viewport size and its path data. */
class VectorData(val width: Float, val height: Float, val pathData: String)

/**
 * Reads a vector drawable's XML text: the viewport of its vector element and the path data of its
 * path elements, joined into one path; null when the text has no vector or no path.
 */
object VectorDrawableParser {
    fun parse(xml: String): VectorData? {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(xml))
        var width: Float? = null
        var height: Float? = null
        val paths = StringBuilder()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "vector" -> {
                    width = parser.getAttributeValue(null, "android:viewportWidth")?.toFloatOrNull()
                    height = parser.getAttributeValue(null, "android:viewportHeight")?.toFloatOrNull()
                }
                "path" -> parser.getAttributeValue(null, "android:pathData")?.let { paths.append(it).append(' ') }
            }
        }
        if (width == null || height == null || paths.isEmpty()) return null
        return VectorData(width, height, paths.toString().trim())
    }
}
