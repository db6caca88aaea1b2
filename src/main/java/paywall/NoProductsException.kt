/*
 * Throwable with a fixed message, raised when no purchasable package is found.
 */
package paywall

class NoProductsException : Throwable("No products available to purchase")
