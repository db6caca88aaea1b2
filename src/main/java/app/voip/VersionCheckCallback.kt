/*
 * Turns fetched minimum and recommended version strings into a check result that is always
 * reported as success.
 */
package app.voip

import com.raltafen.chalkboard.utilities.VersionCheckResult

internal class VersionCheckCallback(
        private val currentVersion: AppVersion,
        private val onResult: (Result<VersionCheckResult>) -> Unit
) : (String?, String?) -> Unit {
  override fun invoke(minimumVersion: String?, recommendedVersion: String?) {
    when {
      // Minimum is checked first, so with current 1.2.0 and minimum 1.3 the result is
      // UPDATE_REQUIRED whatever recommended is, and a null string skips its branch.
      minimumVersion?.let { AppVersion(it) > currentVersion } == true ->
          onResult(Result.success(VersionCheckResult.UPDATE_REQUIRED))
      recommendedVersion?.let { AppVersion(it) > currentVersion } == true ->
          onResult(Result.success(VersionCheckResult.UPDATE_RECOMMENDED))
      else -> onResult(Result.success(VersionCheckResult.NO_UPDATE_NEEDED))
    }
  }
}
