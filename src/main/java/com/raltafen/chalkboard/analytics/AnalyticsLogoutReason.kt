package com.raltafen.chalkboard.analytics

/**
 * State after logging out.
 */
enum class AnalyticsLogoutReason(val text: String) {
    /**
     * Each text is the lowercase snake-case form of its constant name.
     */
    UNAUTHENTICATED("unauthenticated"),

    /**
     * Logged out after deleted account.
     */
    DELETED_ACCOUNT("deleted_account"),

    USER_INITIATED("user_initiated")
}
