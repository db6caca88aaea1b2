package app.customers

import com.raltafen.chalkboard.models.Customer

/** Receives the customer that a screen opened for a result hands back (CustomerArgumentReader calls it). */
typealias CustomerSelectedHandler = (Customer) -> Unit
