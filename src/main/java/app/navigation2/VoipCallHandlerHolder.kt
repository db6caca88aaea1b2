/*
 * Gives non-Koin code lazy access to the VoipCallHandler registered in Koin, resolved on first
 * use.
 */
package app.navigation2

import app.voip.VoipCallHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VoipCallHandlerHolder : KoinComponent {

    val lazyService: Lazy<VoipCallHandler> = inject<VoipCallHandler>()

}
