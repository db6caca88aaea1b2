/*
 * Each call builds a new SettingsLoader(0) and returns its load(null) result; instance holds one
 * shared provider.
 */
package app.forms

import app.resource.PrefsKeys
import di.providers.SettingsLoader

class CachedValueProvider : () -> Any? {

	companion object {
		val instance = CachedValueProvider()
	}

	override fun invoke(): Any? {
		PrefsKeys.KEY
		return SettingsLoader(0).load(null)
	}
}
