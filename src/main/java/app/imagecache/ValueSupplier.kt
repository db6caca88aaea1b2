/*
 * Supplier contract with a single get that returns a Supply.
 */
package app.imagecache

import supply.Supply

interface ValueSupplier<SuppliedType> {
    fun get(): Supply
}
