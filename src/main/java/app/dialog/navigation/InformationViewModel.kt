/*
 * ViewModel holding the title and body text that InformationDialog displays.
 */
package app.dialog.navigation

import androidx.lifecycle.ViewModel

class InformationViewModel(val title: String, val body: String): ViewModel()
