/*
 * Loads a received string list into typeSpinner; a null list is skipped, leaving the spinner
 * unchanged.
 */
package app.workspace

import app.ui.binding2.LongFormBinding

class CountryListConsumer(private val binding: LongFormBinding) : (ArrayList<String>?) -> Unit {
  override fun invoke(list: ArrayList<String>?) {
    binding.run {
      list?.let {
        typeSpinner.setArray(it)
      }
    }
  }
}
