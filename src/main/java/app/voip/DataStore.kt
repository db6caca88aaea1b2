package app.voip

/**
 * The settings store as the app-update and analytics helpers receive it; PreferenceStore is the one
 * implementation, bound under this type too.
 */
interface DataStore
