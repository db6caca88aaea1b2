package app.repository

/**
 * Adds no members of its own; everything comes from ListsRepository3.
 */
interface ContactsRepositoryBase: ListsRepository3 {  }
