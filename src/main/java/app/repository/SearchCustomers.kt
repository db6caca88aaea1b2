/*
 * Searches customers in one of two ways: it fetches again from the server with a name-or-identity
 * filter, or it narrows the list already loaded. It takes the local path only when no further
 * pages remain, the list is non-empty and the new term starts with the previous one.
 */
package app.repository

import com.apollographql.apollo.api.Input
import app.input.CustomerFilterInput
import com.raltafen.chalkboard.type.ContactMedium

internal suspend fun CustomerRepositoryImpl.searchCustomers(searchTerm: String): FetchedCustomersPage {
    // For example, after "ann" with all pages loaded, "anna" filters locally while "bob" clears
    // the list and fetches again; the prefix check is case-sensitive.
    if (this.canLoadMore || this.getCustomers().isEmpty() || !searchTerm.startsWith(this.searchQuery ?: "", false)) {
        this.searchQuery = searchTerm
        this.canLoadMore = true
        this.pageToken = ""
        this.customers.clear()
        this.filter = Input.fromNullable(
            CustomerFilterInput(
                nameOrIdentity = Input.fromNullable(
                    this.searchQuery,
                ),
            ),
        )
        return fetchNextListsPage()
    }
    this.searchQuery = searchTerm
    return FetchedCustomersPage(
        customers =
            this.getCustomers().filter {
                // Names match case-insensitively anywhere in the family or given name; a null name
                // never matches.
                val nameMatches =
                    it.familyName?.let { familyName ->
                        familyName.contains(
                            searchTerm,
                            true
                        )
                    } == true ||
                        it.givenName?.let { givenName ->
                            givenName.contains(
                                searchTerm,
                                true
                            )
                        } == true

                // Only phone contacts are checked, case-sensitively, against display and raw
                // identity with whitespace removed; the term keeps its spaces, so "555 01" cannot
                // match "+1 555 0100" while "5550" can.
                val phoneMatchers =
                    it.customerContacts
                        .filter {
                            it.medium == ContactMedium.PHONE
                        }.map {
                            Pair(
                                first = it.identityDisplay.filterNot {
                                    it.isWhitespace()
                                },
                                second = it.identity.filterNot { it.isWhitespace() })
                        }
                        .any {
                            it.first.contains(
                                searchTerm,
                                false
                            ) ||
                                it.second.contains(
                                    searchTerm,
                                    false
                                )
                        }
                // The result reports no further pages, since this path runs only once canLoadMore
                // is false.
                nameMatches || phoneMatchers
            },
        hasMorePages =
            false,
    )
}
