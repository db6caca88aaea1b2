/*
 * Builds the VoipCallHandler for Koin by resolving nine dependencies from one scope. These cover
 * authentication, audio recording, preferences, call sounds, call navigation, permissions, the
 * phone number repository, error logging and analytics.
 */
package app.graphql

import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth2.AuthService
import permissions.PermissionChecker
import app.navigation2.CallNavigator
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.AudioRecorderApi
import app.voip.CallSoundPlayer
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoipCallHandlerDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * The get calls resolve left to right in constructor order. A missing definition for any type
     * aborts construction, and the handler is never created partially.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.voip.VoipCallHandler = app.voip.VoipCallHandler(p1.get<AuthService>(), p1.get<AudioRecorderApi>(), p1.get<PreferenceStore>(), p1.get<CallSoundPlayer>(), p1.get<CallNavigator>(), p1.get<PermissionChecker>(), p1.get<UserPhoneNumberRepositoryImpl>(), p1.get<ErrorLogger>(), p1.get<AnalyticsTracker>())
}
