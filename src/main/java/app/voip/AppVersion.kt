/*
 * Parses a dotted version string into major, minor and patch integers and orders versions part by
 * part, so 2.0.0 sorts above 1.9.9.
 */
package app.voip

internal class AppVersion(string: String) : Comparable<AppVersion> {
  val major: Int
  val minor: Int
  val patch: Int

  init {
    // Non-numeric segments are dropped before positions are assigned, so "1.x.3" gives major 1,
    // minor 3, patch 0, and missing segments default to 0.
    val segments = string.split(".").mapNotNull { it.toIntOrNull() }
    major = segments.getOrElse(0) { 0 }
    minor = segments.getOrElse(1) { 0 }
    patch = segments.getOrElse(2) { 0 }
  }

  override fun compareTo(other: AppVersion) = when {
    other == this -> {
      0
    }
    major != other.major -> {
      major.compareTo(other.major)
    }
    minor != other.minor -> {
      minor.compareTo(other.minor)
    }
    else -> {
      patch.compareTo(other.patch)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is AppVersion) return false
    return other.major == major && other.minor == minor && other.patch == patch
  }

  override fun hashCode(): Int {
    var hash = major
    hash = 31 * hash + minor
    hash = 31 * hash + patch
    return hash
  }

  override fun toString() = "$major.$minor.$patch"
}
