/*
 * View model that only holds a customer count passed in at construction.
 */
package app.chat

import androidx.lifecycle.ViewModel

class SelectedIndexViewModel(val customerCount: Int) : ViewModel()
