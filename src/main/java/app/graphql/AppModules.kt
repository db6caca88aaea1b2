/*
 * Declares, as a Koin module, how the app's view models, background workers and single-instance
 * navigation, coordinator and analytics services are built. Each `get()` resolves a constructor
 * argument by its declared type from whatever modules the container has loaded. Singletons are
 * created lazily on first request and then reused. Declaration order inside the block therefore
 * does not matter: `ModalNavigator` can be declared before the `BaseNavigator` it depends on.
 */
package app.graphql

import app.navigation2.VoipCallNavigatorImpl
import app.workspace.WorkspaceDetailsViewModel
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.routing.OnboardingCoordinatorImpl
import app.analytics.AnalyticsTracker
import app.dialog.navigation.BaseCoordinator
import app.dialog.navigation.BaseNavigator
import app.dialog.navigation.BaseNavigatorImpl
import app.dialog.navigation.ModalNavigator
import app.navigation2.CallNavigator
import app.navigation2.CallLauncher
import app.navigation2.PhoneNumberNavigator
import app.navigation2.PhonebookNavigator
import app.navigation2.RoleNavigator
import app.navigation2.SettingsNavigator
import app.navigation2.UserNavigator
import app.navigation2.WorkingHoursNavigator
import com.raltafen.chalkboard.BuildConfig
import app.analytics.MixpanelAnalyticsTracker
import app.analytics.NoAnalyticsTracker
import app.dialog.callbacks.AppSystemViewModel
import app.auth2.AuthService
import app.blocklist.BlockListViewModel
import app.chat.SelectedIndexViewModel
import app.chat.SendChatToListViewModel
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel
import com.raltafen.chalkboard.workers.ConversationsBackgroundFetchWorker
import com.raltafen.chalkboard.workers.SilentNotificationWorker
import com.raltafen.chalkboard.workers.UpdateFirebaseTokenWorker
import app.dialog.navigation.FragmentNavigatorDelegate
import app.dialog.navigation.ModalNavigatorImpl
import app.customers.edit.CustomerEditSettingsViewModel
import app.navigation2.InCallNavigatorImpl
import app.navigation2.SettingsNavigatorImpl
import app.navigation2.UserManagementNavigator
import app.navigation2.UsersNavigator
import app.navigation2.WebNavigationImpl
import app.navigation2.WorkingHoursNavigationImpl
import app.onboarding2.OnboardingNameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import app.voip.UserStatusChecker

object AppModules {

    val appModule = module {

        viewModel { AccountDetailsViewModel(get()) }

        viewModel { BlockListViewModel(get()) }

        viewModel { AppSystemViewModel(get()) }


        // Callers must supply the `Int` through `parametersOf` when requesting this view model,
        // otherwise resolution fails because the index is not in the container.
        viewModel { (index: Int) -> SelectedIndexViewModel(index) }


        viewModel {
            val userStatusChecker = get<UserStatusChecker>()
            val authService = get<AuthService>()
            TemplateViewModel(authService, userStatusChecker)
        }

        viewModel { CustomerEditSettingsViewModel(settings = get()) }

        viewModel { VoicemailViewModel(get(), get()) }


        // `androidContext()` only works when Koin was started with an Android context; otherwise
        // it throws when the worker is built.
        worker { ConversationsBackgroundFetchWorker(androidContext(), get()) }

        worker { UpdateFirebaseTokenWorker(androidContext(), get()) }

        // This and the `BaseCoordinator` below both receive the one `BaseNavigator` singleton, so
        // they operate on the same navigator instance.
        single<ModalNavigator> { ModalNavigatorImpl(baseNavigator = get()) }

        single<BaseNavigator> { BaseNavigatorImpl() }

        worker { SilentNotificationWorker(androidContext(), get()) }

        single<BaseCoordinator> { FragmentNavigatorDelegate(baseNavigator = get()) }



        single<PhoneNumberNavigator> { WebNavigationImpl() }


        single<CallNavigator> { InCallNavigatorImpl(errorCoordinator = get()) }

        single<WorkingHoursNavigator> { WorkingHoursNavigationImpl() }

        // The `EmptyHolder` lookup's result is discarded, so building the tracker still fails if
        // that type cannot be resolved. `BuildConfig.FEATURE_FLAG_ENABLE_ANALYTICS` is fixed per
        // build, so the choice between Mixpanel and the no-op tracker is made once and cached as
        // the singleton.
        single<AnalyticsTracker> {
            get<EmptyHolder>()
            val context = androidContext()
            // Real tracking only when the build enables analytics
            if (BuildConfig.FEATURE_FLAG_ENABLE_ANALYTICS) MixpanelAnalyticsTracker(context) else NoAnalyticsTracker()
        }

        single<SettingsNavigator> { SettingsNavigatorImpl() }

        single<UserNavigator> { UserManagementNavigator() }

        single<RoleNavigator> { UsersNavigator() }


        viewModel { OnboardingNameViewModel(get()) }


        viewModel { PaywallViewModel(get()) }
        viewModel { WorkspaceDetailsViewModel(get()) }
        single<OnboardingCoordinator> {
            // Eleven positional `get()` calls, each resolved by the type of the matching
            // constructor parameter; if two parameters share a type they receive the same
            // instance, and adding a parameter requires adding another `get()`.
            OnboardingCoordinatorImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        single<CallLauncher> { VoipCallNavigatorImpl(voipCallHandler = get()) }
        // The `MessagingList` is a runtime parameter and is not looked up in the container, so
        // each request passes the list it targets while the repository comes from the container.
        viewModel { (list: MessagingList) ->
            SendChatToListViewModel(
                userPhoneNumberRepository = get(),
                list = list
            )
        }
    }
}
