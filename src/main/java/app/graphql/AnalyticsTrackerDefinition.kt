/*
 * Koin definition that resolves its inputs from the calling scope and returns one of two
 * AnalyticsTracker implementations, chosen by a boolean read from BooleanConstants on each call.
 */
package app.graphql

import app.analytics.AnalyticsTracker
import app.analytics.MixpanelAnalyticsTracker
import app.analytics.NoAnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object AnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsTracker {
        val featureFlags = p1.get<EmptyHolder>()
        // The context is resolved before the flag is checked, so a Koin start without an Android
        // context fails here even on the NoAnalyticsTracker path.
        val context = p1.androidContext()
        val FEATURE_FLAG: Boolean = BooleanConstants.trueValue
        // Returns MixpanelAnalyticsTracker, built with the Koin Android context, when FEATURE_FLAG
        // is true, and NoAnalyticsTracker otherwise.
        return if (FEATURE_FLAG) MixpanelAnalyticsTracker(context) else NoAnalyticsTracker()
    }
}
