/*
 * Groups an analytics tracker and a DataStore settings object into one value.
 */
package app.voip

import app.analytics.AnalyticsTracker

class AnalyticsConfig(
    val productAnalytics: AnalyticsTracker,
    val settings: DataStore,
)
