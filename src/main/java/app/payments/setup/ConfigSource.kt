/*
 * Exposes a config of type T with a readiness check and a suspending wait.
 */
package app.payments.setup

interface ConfigSource<T> {
    fun isReady(): Boolean
    suspend fun awaitReady()
    fun getConfig(): T
}
