/*
 * Suspending contract that turns a SessionRequest into a SessionResponse.
 */
package app.net

interface ResultLoader {
    suspend fun load(request: SessionRequest): SessionResponse
}
