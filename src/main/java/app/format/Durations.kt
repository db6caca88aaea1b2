package app.format

/** A length in milliseconds as the thread's players show it, "m:ss" (65,000 ms -> "1:05"). */
fun formatDuration(milliseconds: Int): String = (milliseconds / 1000L).formatDuration()

/** A length in seconds as "m:ss". */
fun Long.formatDuration(): String = "%d:%02d".format(this / 60, this % 60)
