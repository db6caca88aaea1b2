package helpers

import java.util.Currency
import java.util.Locale

/** The symbol of an ISO 4217 currency code in the device's locale; blank for an unknown code. */
fun currencySymbol(currencyCode: String): String =
    runCatching { Currency.getInstance(currencyCode).getSymbol(Locale.getDefault()) }.getOrDefault("")
