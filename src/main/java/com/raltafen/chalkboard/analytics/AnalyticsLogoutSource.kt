package com.raltafen.chalkboard.analytics

/**
 * Analytics logout source.
 */
enum class AnalyticsLogoutSource(val text: String) {
    /**
     * Logged out after seeing suspended screen.
     */
    SUSPENDED("suspended"),

    /**
     * Logged out from paywall screen.
     */
    PAYWALL("paywall"),

    /**
     * Logged out from sessions screen.
     */
    SESSIONS("sessions"),

    /**
     * Logged out from profile screen.
     */
    PROFILE("profile"),

    /**
     * Stuck on splash screen.
     */
    STUCK_ON_SPLASH("stuck_on_splash")
}
