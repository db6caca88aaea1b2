package app.util

import java.util.Locale

/** A count of seconds as minutes and seconds, "mm:ss" (65 gives "01:05"), as the greeting recorder shows it. */
fun Long.formatSeconds(): String = String.format(Locale.ROOT, "%02d:%02d", this / 60, this % 60)
