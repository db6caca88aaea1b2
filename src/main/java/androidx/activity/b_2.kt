/*
 * Runnable that bundles several unrelated deferred actions into one class. The constructor's
 * caseIndex picks the branch in run(), and target is cast to the type that branch expects, so a
 * mismatched pair fails with ClassCastException only when run() executes. Most branches forward a
 * single call. The locale branch is the only one with its own logic, and it ends by setting
 * g.f_2.D on every API level.
 */
package androidx.activity

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.View

import androidx.appcompat.widget.a2_2
import androidx.media3.exoplayer.drm.DefaultDrmSession

import app.ui.binding2.ContactFormBinding

import g.v_2

class b_2(val caseIndex: Int, val target: Any?) : Runnable {

	override fun run() {
		when (this.caseIndex) {
			0 -> {
				(this.target as ComponentActivity).invalidateOptionsMenu()
			}
			1 -> {
				(this.target as OnBackPressedDispatcher).c()
			}
			2 -> {
				val context = this.target as Context
				// Below API 33 no locales are synced, but g.f_2.D is still set at the end.
				if (Build.VERSION.SDK_INT >= 33) {
					val name = ComponentName(
						context,
						"androidx.appcompat.app.AppLocalesMetadataHolderService"
					)
					// 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so the sync runs on
					// each call until the holder component has been enabled.
					if (context.packageManager.getComponentEnabledSetting(name) != 1) {
						val locales: g3.g_2
						if (g3.a_2.b()) {
							// The locale service is taken from the first delegate that still has a context
							var localeManager: Any? = null
							for (reference in g.f_2.E) {
								val delegate = reference.get() ?: continue
								val delegateContext = delegate.g() ?: continue
								localeManager = delegateContext.getSystemService("locale")
								break
							}
							if (localeManager != null) {
								val list: LocaleList = g.f_2.b_2.a(localeManager)
								locales = g3.g_2(g3.l_2(list))
							} else {
								locales = g3.g_2.b
							}
						} else {
							locales = g.f_2.A ?: g3.g_2.b
						}
						if (locales.e()) {
							val stored = v_2.b(context)
							val systemService = context.getSystemService("locale")
							if (systemService != null) {
								g.f_2.b_2.b(systemService, g.f_2.a_2.a(stored))
							}
						}
						// Enabling the component with flag DONT_KILL_APP (1) marks the sync as
						// done without restarting the process.
						context.packageManager.setComponentEnabledSetting(name, 1, 1)
					}
				}
				g.f_2.D = true
			}
			3 -> {
				(this.target as a2_2).a()
			}
			4 -> {
				(this.target as DefaultDrmSession).k(null)
			}
			5 -> {
				val period = this.target as androidx.media3.exoplayer.source.m_2
				if (!period.j0) {
					// O!! throws if O is null while j0 is false.
					period.O!!.b(period)
				}
			}
			6 -> {
				val delegate = this.target as ge.j_2
				// The same popup state is passed to t and then stored in m.
				val popupShowing = delegate.h.isPopupShowing
				delegate.t(popupShowing)
				delegate.m = popupShowing
			}
			else -> {
				(this.target as ContactFormBinding).scrollView.g(View.FOCUS_DOWN)
			}
		}
	}
}
