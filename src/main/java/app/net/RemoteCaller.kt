/*
 * Suspending contract that fetches a URL for an environment and returns a JsonPayload.
 */
package app.net

interface RemoteCaller {
    suspend fun fetch(url: String, env: String): JsonPayload
}
