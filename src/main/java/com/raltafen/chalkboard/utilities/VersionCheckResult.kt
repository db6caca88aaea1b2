/*
 * The three possible outcomes of a version check, ordered from no update to required.
 */
package com.raltafen.chalkboard.utilities

enum class VersionCheckResult { NO_UPDATE_NEEDED, UPDATE_RECOMMENDED, UPDATE_REQUIRED }
