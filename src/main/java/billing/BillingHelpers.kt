package billing

import app.auth2.AuthService
import com.apollographql.apollo.ApolloClient
import phonebook.helpers.currencySymbol as symbolOf
import java.util.Date
import java.util.concurrent.TimeUnit

/** The Apollo client under the name the billing view model reads it by. */
internal val AuthService.apolloClient: ApolloClient
    get() = getApolloClient()

/** The currency's symbol ("£" for GBP, "$" for USD), as the billing view model reads it. */
internal val String.currencySymbol: String
    get() = symbolOf()

/** Whole days from now until [date] (0 for today, negative once it has passed): a bill's due days. */
internal fun daysUntil(date: Date): Int =
    TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis()).toInt()
