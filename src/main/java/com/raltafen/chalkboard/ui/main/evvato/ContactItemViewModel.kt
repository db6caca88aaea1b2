/*
 * View model that holds one contact list item together with a ListExcludedCustomerRepository.
 */
package com.raltafen.chalkboard.ui.main.evvato

import androidx.lifecycle.ViewModel
import app.repository.ListExcludedCustomerRepository

class ContactItemViewModel(
    val contact : ContactListItemModel,
    val countryCodeRepository: ListExcludedCustomerRepository
) : ViewModel()
