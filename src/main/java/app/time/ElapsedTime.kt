package app.time

import app.format.formatDuration

/** The time a player has been running, in seconds, as "m:ss". */
fun formatElapsedSeconds(seconds: Long): String = seconds.formatDuration()
