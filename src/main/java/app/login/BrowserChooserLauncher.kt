/*
 * Picks a browser for the sign-in flow and launches the authorization intent from the login
 * fragment. It asks the package manager for activities that handle the browser intent and keeps
 * those that serve both http and https with no host limits. From these it builds an ordered list
 * of descriptors with the default browser first. The first Custom Tabs entry is chosen, or else
 * the first entry, and it is wrapped in an AuthorizationLauncher that is stored on the fragment. A
 * failed launch becomes an error dialog.
 */
package app.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import auth.AuthRequest
import authorization.AuthorizationLauncher
import authorization.BrowserIntents
import browser.BrowserDescriptor
import browser.CustomTabManager
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.login.LoginFragment
import graphql.GraphQlError
import navigation.NavigationHelper

class BrowserChooserLauncher(
        private val fragment: LoginFragment
) : (AuthRequest?) -> Unit {
    override fun invoke(authRequest: AuthRequest?) {
        // A null request launches nothing.
        authRequest ?: return
        val context = fragment.requireContext()
        val intent = BrowserIntents.BROWSER_INTENT
        val pm: PackageManager = context.packageManager
        val tabApps: MutableList<BrowserDescriptor> = java.util.ArrayList()
        // The default handler's package is used below to move that browser to the front of the
        // list.
        val defaultViewHandlerInfo = pm.resolveActivity(intent, 0)
        val defaultViewHandlerPackageName = defaultViewHandlerInfo?.activityInfo?.packageName
        // GET_RESOLVED_FILTER fills in each result's filter, which the checks below read.
        val resolvedActivityList = pm.queryIntentActivities(
                intent,
                PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
        )
        for (resolvedActivity in resolvedActivityList) {
            val info = resolvedActivity.filter
            // Skips activities that lack VIEW or BROWSABLE, declare no schemes, or limit
            // themselves to specific authorities.
            if (!info.hasAction(Intent.ACTION_VIEW)
                    ||
                    !info.hasCategory(Intent.CATEGORY_BROWSABLE)
                    ||
                    info.schemesIterator() == null
                    || info.authoritiesIterator() != null
            ) {
                continue
            }
            var hasHttp = false
            var hasHttps = false
            val schemesIter: Iterator<String> = info.schemesIterator()
            while (schemesIter.hasNext() && !(hasHttp && hasHttps)) {
                val scheme = schemesIter.next()
                hasHttp = hasHttp || "http" == scheme
                hasHttps = hasHttps || "https" == scheme
            }
            // An activity counts as a browser only if it handles both http and https.
            if (!hasHttp || !hasHttps) {
                continue
            }
            // If the package lookup throws NameNotFoundException, this activity is skipped and the
            // loop continues.
            try {
                var serviceIntent: Intent
                val versionedPackageInfo: PackageInfo
                val isCustomTabsCapablePackage: Boolean
                val versionedPackageName: String
                run {
                    versionedPackageInfo = pm.getPackageInfo(
                            resolvedActivity
                                    .activityInfo.packageName, PackageManager.GET_SIGNATURES
                    )
                    versionedPackageName = resolvedActivity.activityInfo.packageName
                    serviceIntent = Intent()
                    serviceIntent.action = androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                    serviceIntent.setPackage(versionedPackageName)
                    // The package supports Custom Tabs when it exports a service that answers the
                    // Custom Tabs connection action.
                    isCustomTabsCapablePackage = pm.resolveService(serviceIntent, 0) != null
                }

                if (isCustomTabsCapablePackage) {
                    val browserApp = BrowserDescriptor(
                            versionedPackageInfo,
                            /*supportsCustomTabs = */
                            true
                    )
                    // The default browser's Custom Tabs descriptor goes to index 0, and the others
                    // are appended.
                    if (resolvedActivity.activityInfo.packageName == defaultViewHandlerPackageName) {
                        tabApps.add(0, browserApp)
                    } else {
                        tabApps.add(browserApp)
                    }
                }

                // Every accepted package also gets a plain descriptor, so a Custom Tabs browser
                // appears twice in the list.
                val browserApp = BrowserDescriptor(versionedPackageInfo, /*supportsCustomTabs = */false)
                if (resolvedActivity.activityInfo.packageName == defaultViewHandlerPackageName) {
                    // For the default browser this goes right after its Custom Tabs entry, or at
                    // index 0 if it has none. For example, a Custom Tabs default browser A and
                    // another browser B give [A tabs, A plain, B...].
                    tabApps.add(if (isCustomTabsCapablePackage) 1 else 0, browserApp)
                } else {
                    tabApps.add(browserApp)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignore.
            }
        }

        var selectedApp: BrowserDescriptor? = null
        // Picks the first Custom Tabs descriptor, or the first entry if there is none, and stays
        // null if the list is empty.
        for (app in tabApps) {
            if (app.supportsCustomTabs) {
                selectedApp = app
                break
            }
            if (selectedApp == null) {
                selectedApp = app
                // Keep trying in case something's "better".
            }
        }
        val builder = CustomTabManager(context)
        val launcher = AuthorizationLauncher(context, selectedApp, builder)
        // The launcher is stored on the fragment before the intent is started, and the result
        // returns under the fragment's requestCode.
        fragment.launcher = launcher

        try {
            fragment.startActivityForResult(
                    launcher.createAuthIntent(authRequest),
                    fragment.requestCode
            )
        } catch (e1: ActivityNotFoundException) {
            // If no activity can handle the auth intent, the no-app error dialog is shown.
            fragment.dialogManager
                    .value
                    .showDialog(
                            NavigationHelper.findNavController(fragment),
                            Dialog.Error(
                                    fragment.getString(R.string.no_app_error_title),
                                    fragment.getString(R.string.no_app_error_message)
                            )
                    )
        } catch (e1: Exception) {
            // Any other failure is wrapped as an ApolloErrorException around a GraphQlError that
            // holds only the no-browser message.
            fragment.errorDialogHelper.value.showError(
                    fragment.activity as FragmentActivity,
                    ApolloErrorException(
                            GraphQlError(
                                    fragment.requireContext()
                                            .getString(R.string.auth_intent_failed_no_browser),
                                    emptyList(),
                                    emptyMap()
                            )
                    ),
                    null
            )
        }
    }
}
