/*
 * Builds a fresh Koin module on every call and registers three singletons, twelve factories and
 * three Android view model definitions, each keyed by the type its lambda returns. Nothing is
 * constructed while the module is built: each lambda runs only when its type is first requested,
 * or on every request for factories. All constructor arguments except the custom greeting's come
 * from unqualified get() calls, whose type Kotlin infers from the parameter position, so each
 * needed type must be bound in some module loaded with this one. The module has no effect until it
 * is passed to startKoin or loadKoinModules.
 */
package app.graphql

import androidx.work.WorkManager
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.analytics.FirebaseAnalyticsLogger
import app.analytics.MixpanelAnalyticsTracker
import app.analytics.NoAnalyticsTracker
import app.auth.AuthStateStore
import app.auth.EncryptedAuthStateStore
import app.auth2.AuthRepository
import app.auth2.AuthService
import app.autoreply.AutoReplyViewModel
import app.blocklist.BlockListViewModel
import app.calls.AllCallsViewModel
import app.chat.EmptyViewModel
import app.chat.SelectedIndexViewModel
import app.chat.SendChatToListViewModel
import app.chat.SendToListConfirmationDialogViewModel
import app.chat.viewer.ViewerViewModel
import app.chatdetail.ChatDetailViewModel
import app.chatdetail.ChatOptionsViewModel
import app.clicks2.PhonebookListsViewModel
import app.customers.CustomersViewModel
import app.customers.delete.CustomerDeleteViewModel
import app.customers.edit.CustomerEditSettingsViewModel
import app.customers.ui.CustomerProfileViewModel
import app.customers.ui.ListTagsRecyclerViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.ManageSubscriptionViewModel
import app.dialer2.DialerViewModel
import app.dialog.callbacks.AppSystemViewModel
import app.dialog.callbacks.ConfirmDeleteListViewModel
import app.dialog.navigation.AccountCoordinator
import app.dialog.navigation.AccountCoordinatorImpl
import app.dialog.navigation.AccountsNavigator
import app.dialog.navigation.AccountsNavigatorImpl
import app.dialog.navigation.AppAndSystemCoordinator
import app.dialog.navigation.AppAndSystemCoordinatorImpl
import app.dialog.navigation.AppAndSystemNavigator
import app.dialog.navigation.AppAndSystemViewModel
import app.dialog.navigation.BaseCoordinator
import app.dialog.navigation.BaseNavigator
import app.dialog.navigation.BaseNavigatorImpl
import app.dialog.navigation.ErrorCoordinatorImpl
import app.dialog.navigation.ErrorHandler
import app.dialog.navigation.ErrorNavigator
import app.dialog.navigation.ErrorNavigatorImpl
import app.dialog.navigation.FragmentNavigatorDelegate
import app.dialog.navigation.InfoCoordinatorImpl
import app.dialog.navigation.InfoHandler
import app.dialog.navigation.InfoNavigator
import app.dialog.navigation.InfoNavigatorImpl
import app.dialog.navigation.ModalCoordinator
import app.dialog.navigation.ModalCoordinatorImpl
import app.dialog.navigation.ModalNavigator
import app.dialog.navigation.ModalNavigatorImpl
import app.dialog.navigation.UpdateAwareNavigator
import app.evvato.internal.MultiSelectContactsImportViewModel
import app.listdetails.ListDetailsViewModel
import app.lists.CreateNewListViewModel
import app.login.LoginViewModel
import app.login.LoginViewModel2
import app.main.MainViewModel
import app.navigation.UpdateUserStatusViewModel
import app.navigation.UserRoleViewModel
import app.navigation.UsersManagementViewModel
import app.navigation.UsersViewModel
import app.navigation2.AutoReplyNavigator
import app.navigation2.BlockingNavigator
import app.navigation2.BlockingNavigatorImpl
import app.navigation2.BroadcastCoordinatorImpl
import app.navigation2.BroadcastNavigator
import app.navigation2.CallNavigator
import app.navigation2.CallLauncher
import app.navigation2.ChatDetailsNavigator
import app.navigation2.ChatNavigator
import app.navigation2.ConfirmationNavigation
import app.navigation2.ConfirmationNavigator
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerNavigatorImpl
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.CustomerSelectionCoordinatorImpl
import app.navigation2.DeleteAccountCoordinatorImpl
import app.navigation2.InCallNavigatorImpl
import app.navigation2.ListNavigator
import app.navigation2.MessageTemplateNavigator
import app.navigation2.MessagingNavigator
import app.navigation2.PhoneNumberNavigator
import app.navigation2.PhoneNumbersNavigator
import app.navigation2.PhoneNumbersNavigatorImpl
import app.navigation2.PhonebookNavigator
import app.navigation2.ProfileNavigation
import app.navigation2.ProfileNavigator
import app.navigation2.ProfileNavigationImpl
import app.navigation2.ProfileNavigatorImpl
import app.navigation2.PurchaseNavigator
import app.navigation2.RoleNavigator
import app.navigation2.SessionNavigator
import app.navigation2.SettingsNavigator
import app.navigation2.SettingsNavigatorImpl
import app.navigation2.TemplateNavigator
import app.navigation2.UserManagementNavigator
import app.navigation2.UserNavigator
import app.navigation2.UsersNavigator
import app.navigation2.ViewerNavigator
import app.navigation2.VoicemailNavigator
import app.navigation2.VoipCallNavigatorImpl
import app.navigation2.WebNavigationImpl
import app.navigation2.WorkingHoursNavigationImpl
import app.navigation2.WorkingHoursNavigator
import app.observers.NumberBlockingViewModel
import app.onboarding2.OnboardingNameViewModel
import app.onboarding2.OnboardingWorkspaceNameViewModel
import app.phonenumber.PhoneNumberSettingsViewModel
import app.phonenumber.PhoneNumberUsersViewModel
import app.phonenumber2.PhoneNumberDetailsViewModel
import app.preferences.PreferenceStore
import app.preferences.SharedPreferenceStore
import app.profile.ProfileViewModel
import app.profile.UpdateProfileViewModel
import app.repository.CallActivityRepositoryImpl
import app.repository.ChatRepositoryImpl
import app.repository.ContactsRepository
import app.repository.ContactsRepositoryBase
import app.repository.ContactsRepositoryImpl
import app.repository.ConversationRepository
import app.repository.CustomerExclusionEditor
import app.repository.CustomerListsRepository
import app.repository.CustomerListsRepositoryContract
import app.repository.CustomerRepository
import app.repository.CustomerRepositoryImpl
import app.repository.ExcludedCustomerListRepository
import app.repository.ListExcludedCustomerRepository
import app.repository.ListExcludedCustomerRepositoryImpl
import app.repository.CallActivityRepository
import app.repository.ListsRepository
import app.repository.PagedCustomerRepository
import app.repository.ListsRepositoryImpl
import app.repository.MessagingRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import app.settings.ManageSessionsViewModel
import app.splash.SplashViewModel
import app.ui.multiselect.DrawerViewModel
import app.ui.nav.SettingsViewModel
import app.voip.AnalyticsConfig
import app.voip.AppDependencies
import app.voip.AudioRecorderApi
import app.voip.CallSoundPlayer
import app.voip.CurrentActivityTracker
import app.voip.DataStore
import app.voip.EmptyScope
import app.voip.FirebaseInstallationHandler
import app.voip.ScopeMarker
import app.voip.SessionCache
import app.voip.TokenHandlerImpl
import app.voip.UserStatusChecker
import app.voip.VoipCallHandler
import app.workinghours.WorkingHoursViewModel
import app.workspace.WorkspaceDetailsViewModel
import calls.CallsSummaryViewModel
import chat.ChatListViewModel
import chats.ChatsViewModel
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.raltafen.chalkboard.BuildConfig
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.routing.AutoReplyRouter
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.CustomerSelectionRouter
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.routing.DialogNavigatorImpl
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.routing.OnboardingCoordinatorImpl
import com.raltafen.chalkboard.routing.PhoneNumberRouter
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import com.raltafen.chalkboard.ui.main.evvato.ContactItemViewModel
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberViewModel
import com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel
import com.raltafen.chalkboard.workers.ConversationsBackgroundFetchWorker
import com.raltafen.chalkboard.workers.SilentNotificationWorker
import com.raltafen.chalkboard.workers.UpdateFirebaseTokenWorker
import conversations.ConversationListViewModel
import conversations.ConversationViewModel
import coordination.AutoReplyCoordinator
import coordination.BroadcastCoordinator
import coordination.ChatCoordinator
import coordination.ContactsCoordinator
import coordination.DialogStateViewModel
import coordination.ErrorDialogCoordinator
import coordination.SessionCoordinator
import dialog.DialogStateViewModel
import dialogs.AppSystemDialogViewModel
import importcontacts.ImportContactsViewModel
import listselection.ListSelectionViewModel
import login.LoginCodeViewModel
import messages.MessagesViewModel
import missedcalls.MissedCallsViewModel
import navigation.AccountTroubleNavigator
import navigation.AccountTroubleNavigatorImpl
import navigation.CallHistoryNavigator
import navigation.ContactImportNavigator
import navigation.CustomerProfileNavigator
import navigation.CustomerSelectionNavigator
import navigation.MainRouter
import navigation.MainRouterImpl
import network.HttpClientProvider
import onboarding.ContactsViewModel
import onboarding.OnboardingViewModel
import onboarding.secondnumber.SecondNumberProvisioningViewModel
import onboardingstep.OnboardingStepViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.bind
import org.koin.dsl.module
import permissions.PermissionChecker
import phonebook.PhonebookViewModel
import repository.ListMembersRepository
import repository.ListTagsRepository
import search.ContactSearchViewModel
import session.VoicemailSessionManager
import storage.MediaUploader
import users.UserDetailsViewModel
import viewmodel.GreetingViewModel
import vm.ApolloClientHolder
import vm.ApolloClientProvider
import vm.TokenRefreshInterceptor

// The definitions of AppModule.kt and AppModules.kt whose classes don't compile yet (the README says why);
// each goes back into its module when its class joins the build. This file stays on build/excluded.txt.
fun definePendingModules() = module {
    // from AppModule.kt
    single { AnalyticsTrackerDefinition(this, it) }
    // A single: Koin runs this lambda once, on the first request for HttpClientProvider, and hands
    // that same instance to every later request. Its three get() calls are resolved at that
    // moment, in argument order, so a failure in any of them surfaces at first use rather than
    // when the module is loaded.
    single { HttpClientProvider(get(), get(), get()) }
    // Also a single with one graph dependency, created lazily on first request and then shared; it
    // is registered under the type this constructor call returns, and no other supertype is bound
    // for it here.
    single { n7.t_2(get()) }
    // From here the definitions are factories: each lookup runs the lambda again and returns a new
    // instance that Koin does not keep, so two callers asking for LoginCodeViewModel get two
    // separate objects with separate state. Its two dependencies are resolved again on each
    // lookup, though any singletons among them stay shared.
    factory { LoginCodeViewModel(get(), get()) }
    // ContactSearchViewModel takes two graph dependencies. Because get() picks the binding from
    // the inferred parameter type, reordering constructor parameters of different types needs no
    // change here, while two parameters of the same type would both receive the same binding.
    factory { ContactSearchViewModel(get(), get()) }
    // Three dependencies, each resolved when the factory runs; if any type has no definition, Koin
    // throws at that lookup and the view model is never created.
    factory { AppSystemDialogViewModel(get(), get(), get()) }
    // Registered independently of the ConversationViewModel below, so each lookup of either builds
    // its own object; this module links the two only through the dependencies they resolve.
    factory { ConversationListViewModel(get(), get()) }
    // Two dependencies inferred from the constructor; Koin builds a new ConversationViewModel per
    // lookup and never caches it.
    factory { ConversationViewModel(get(), get()) }
    // MessagesViewModel has four graph dependencies, second only to UserDetailsViewModel's five
    // among these factories. All four are resolved on every lookup, so any of them that is not a
    // single is also newly built each time.
    factory { MessagesViewModel(get(), get(), get(), get()) }
    //ImportContacts
    factory { ImportContactsViewModel(get()) }
    // PhonebookViewModel needs one dependency and, like ImportContactsViewModel above, is rebuilt
    // on each lookup.
    factory { PhonebookViewModel(get()) }
    //CallsSummary
    factory { CallsSummaryViewModel() }
    //ManageSubscription
    factory { ManageSubscriptionViewModel(get(), get(), get()) }
    // One graph dependency; Koin keeps no reference to the UpdateProfileViewModel it returns.
    factory { UpdateProfileViewModel(get()) }
    // UserDetailsViewModel takes five graph dependencies, the longest argument list in this
    // module. An unbound type among them is only detected when this factory first runs, since Koin
    // resolves definitions lazily.
    factory { UserDetailsViewModel(get(), get(), get(), get(), get()) }
    // from AppModules.kt
        // Needs the greeting as a parameter; authService still comes from the graph.
        viewModel { (greeting: VoicemailGreeting?) ->
            CustomGreetingViewModel(
                greeting = greeting,
                authService = get()
            )
        }
        // DialogStateViewModel has no constructor arguments. As a viewModel definition it can be
        // obtained through Koin's Android view model delegates, which keep it in the owner's
        // ViewModelStore, so the same instance comes back for that owner until the owner is
        // cleared.
        viewModel { DialogStateViewModel() }
        // ContactsViewModel resolves one dependency from the graph when it is created. Like the
        // other viewModel definitions, it is built only on request, not when the module loads.
        viewModel { ContactsViewModel(get()) }
}
