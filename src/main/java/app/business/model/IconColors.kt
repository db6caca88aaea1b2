/*
 * Turns colour entries from two GraphQL query results into IconColor values, one per entry, in
 * order.
 */
package app.business.model

import app.graphql.FetchNewPhoneNumberOptionsQuery
import app.graphql.FetchPhoneNumberDetailsQuery

/**
 * The source list is the new-number options query's colours.
 */
fun mapAvatarIconColors(colors: List<FetchNewPhoneNumberOptionsQuery.Colour>): List<IconColor> =
    colors.map {
        IconColor(
            key = it.key,
            backgroundColor = it.background,
            foregroundColor = it.foreground
        )
    }

/**
 * Same copy for the number details query's colours.
 */
fun mapColorIconColors(colors: List<FetchPhoneNumberDetailsQuery.Colour>): List<IconColor> =
    colors.map {
        IconColor(
            key = it.key,
            backgroundColor = it.background,
            foregroundColor = it.foreground
        )
    }
