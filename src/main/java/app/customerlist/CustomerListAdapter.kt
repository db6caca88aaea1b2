package app.customerlist

/** The customer-row adapter under the name the row holders use. */
typealias CustomerListAdapter = customerlist.CustomerList
