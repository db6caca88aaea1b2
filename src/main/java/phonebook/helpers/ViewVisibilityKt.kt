package phonebook.helpers

import android.view.View

/** Makes the view visible (the splash screen's offline message and buttons use it). */
fun View.show() {
    visibility = View.VISIBLE
}
