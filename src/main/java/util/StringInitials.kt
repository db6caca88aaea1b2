package util

/** The name's initials, as `String.initials()` (the add-number users page calls it so); `app.voip.initials` works them out. */
fun String.initials(): String = app.voip.initials(this)
