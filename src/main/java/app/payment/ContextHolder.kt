/*
 * Wraps an Android Context in a plain holder object, which DependencyFactory builds for kind 0.
 */
package app.payment

import android.content.Context

class ContextHolder(val context: Context)
