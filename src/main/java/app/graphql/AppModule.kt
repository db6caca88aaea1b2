/*
 * Builds the Koin dependency graph for the app. Core services, stores, repositories and navigators
 * are declared as single, so every consumer shares one instance that is created lazily on first
 * request. Screen view models and per-list or per-customer repositories are factory entries, built
 * anew on each request. Each get() inside a definition resolves another binding by the type the
 * constructor expects, so resolution fails unless a binding for that exact declared type exists in
 * the container. Entries with destructured lambda parameters need the caller to supply those
 * values through parametersOf, in the same order.
 */
package app.graphql

import app.navigation2.ChatDetailsNavigator
import navigation.MainRouter
import navigation.MainRouterImpl
import app.phonenumber.PhoneNumberSettingsViewModel
import com.raltafen.chalkboard.routing.PhoneNumberRouter
import app.profile.ProfileViewModel
import app.dialog.callbacks.SubEndedAccSuspendedDialogViewModel
import billing.BillingsViewModel
import app.navigation.UsersViewModel
import app.phonenumber2.PhoneNumberDetailsViewModel
import app.phonenumber2.AddPhoneNumberDetailsViewModel
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersViewModel
import app.autoreply.AutoReplyViewModel
import app.repository.CustomerListsRepository
import app.repository.ListExcludedCustomerRepositoryImpl
import app.repository.ListsRepositoryImpl
import app.repository.MessagingRepositoryImpl
import com.raltafen.chalkboard.routing.CustomerSelectionRouter
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.CustomerSelectionCoordinatorImpl
import repository.ListMembersRepository
import app.deleteaccount.ManageSubscriptionViewModel
import app.dialog.navigation.AccountsNavigatorImpl
import app.main.MainViewModel
import app.navigation2.ChatNavigator
import app.navigation2.DeleteAccountCoordinatorImpl
import app.profile.UpdateProfileViewModel
import app.repository.CallActivityRepositoryImpl
import app.repository.ChatRepositoryImpl
import app.repository.CustomerRepositoryImpl
import app.voip.VoipCallHandler
import app.workspace.WorkspaceDetailsViewModel
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.routing.OnboardingCoordinatorImpl
import onboarding.OnboardingViewModel
import onboarding.secondnumber.SecondNumberProvisioningViewModel
import navigation.AccountTroubleNavigator
import navigation.AccountTroubleNavigatorImpl
import app.auth2.AuthRepository
import app.analytics.AnalyticsTracker
import androidx.work.WorkManager
import app.chat.EmptyViewModel
import app.navigation.UsersManagementViewModel
import com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel
import chats.ChatsViewModel
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting
import org.koin.androidx.viewmodel.dsl.viewModel
import app.dialog.navigation.AppAndSystemViewModel
import app.repository.CustomerRepository
import app.repository.ListsRepository
import app.repository.PagedCustomerRepository
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import app.navigation2.BlockingNavigatorImpl
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import app.observers.NumberBlockingViewModel
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerNavigatorImpl
import app.navigation2.InCallNavigatorImpl
import app.navigation2.PhoneNumbersNavigatorImpl
import app.navigation2.SettingsNavigatorImpl
import app.navigation2.TemplateNavigator
import app.navigation2.UserManagementNavigator
import app.navigation2.UsersNavigator
import app.navigation2.WebNavigationImpl
import app.navigation2.WorkingHoursNavigationImpl
import app.repository.ContactsRepositoryImpl
import com.raltafen.chalkboard.routing.AutoReplyRouter
import app.analytics.FirebaseAnalyticsLogger
import app.auth.EncryptedAuthStateStore
import app.auth2.AuthService
import app.dialog.navigation.AccountCoordinatorImpl
import app.dialog.navigation.AppAndSystemCoordinatorImpl
import app.dialog.navigation.ErrorCoordinatorImpl
import app.dialog.navigation.ErrorNavigatorImpl
import app.dialog.navigation.InfoCoordinatorImpl
import app.dialog.navigation.InfoNavigatorImpl
import app.dialog.navigation.ModalCoordinatorImpl
import app.dialog.navigation.UpdateAwareNavigator
import app.preferences.SharedPreferenceStore
import app.voip.EmptyScope
import app.voip.TokenHandlerImpl
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.raltafen.chalkboard.routing.DialogNavigatorImpl
import vm.ApolloClientHolder
import vm.TokenRefreshInterceptor
import app.analytics.ErrorLogger
import vm.ApolloClientProvider
import app.auth.AuthStateStore
import app.blocklist.BlockListViewModel
import app.calls.AllCallsViewModel
import missedcalls.MissedCallsViewModel
import app.chatdetail.ChatOptionsViewModel
import app.chat.SendChatToListViewModel
import app.chat.SendToListConfirmationDialogViewModel
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.main.evvato.ContactItemViewModel
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel
import com.raltafen.chalkboard.workers.ConversationsBackgroundFetchWorker
import com.raltafen.chalkboard.workers.SilentNotificationWorker
import com.raltafen.chalkboard.workers.UpdateFirebaseTokenWorker
import app.evvato.internal.MultiSelectContactsImportViewModel
import app.dialog.navigation.AccountCoordinator
import app.dialog.navigation.AppAndSystemCoordinator
import app.dialog.navigation.AppAndSystemNavigator
import app.dialog.navigation.ErrorHandler
import app.dialog.navigation.InfoHandler
import app.dialog.navigation.ModalCoordinator
import app.lists.CreateNewListViewModel
import app.customers.delete.CustomerDeleteViewModel
import app.customers.ui.CustomerProfileViewModel
import app.customers.ui.ListTagsRecyclerViewModel
import app.customers.CustomersViewModel
import app.customers.edit.CustomerEditSettingsViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.dialer2.DialerViewModel
import app.dialog.callbacks.ConfirmDeleteListViewModel
import app.ui.multiselect.DrawerViewModel
import app.listdetails.ListDetailsViewModel
import listselection.ListSelectionViewModel
import app.login.LoginViewModel2
import app.login.LoginViewModel
import app.dialog.navigation.AccountsNavigator
import app.navigation2.AutoReplyNavigator
import app.navigation2.BlockingNavigator
import app.navigation2.BroadcastCoordinatorImpl
import app.navigation2.BroadcastNavigator
import app.navigation2.CallNavigator
import app.navigation2.ConfirmationNavigator
import app.dialog.navigation.ErrorNavigator
import app.dialog.navigation.InfoNavigator
import app.navigation2.CustomerNavigation
import app.navigation2.ListSelectionCoordinator
import app.navigation2.ListDetailsCoordinatorImpl
import app.navigation2.ListNavigator
import app.navigation2.ListNavigatorImpl
import app.navigation2.ListSelectionCoordinatorImpl
import app.navigation2.ConfirmationNavigation
import app.navigation2.ProfileNavigation
import app.navigation2.ProfileNavigationImpl
import app.navigation2.MessageTemplateNavigator
import app.navigation2.MessagingNavigator
import app.navigation2.PhoneNumberNavigator
import app.navigation2.PhoneNumbersNavigator
import app.navigation2.EvvaToNavigation
import app.navigation2.EvvaToNavigator
import app.navigation2.PhonebookNavigator
import app.navigation2.PhonebookNavigatorImpl
import app.navigation2.ProfileNavigator
import app.navigation2.ProfileNavigatorImpl
import app.navigation2.PurchaseNavigator
import app.navigation2.RoleNavigator
import app.navigation2.SessionNavigator
import app.navigation2.SettingsNavigator
import app.navigation2.UserNavigator
import app.navigation2.VoicemailNavigator
import app.navigation2.WorkingHoursNavigator
import app.onboarding2.OnboardingNameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.bind
import org.koin.dsl.module
import session.VoicemailSessionManager
import viewmodel.GreetingViewModel
import permissions.PermissionChecker
import app.clicks2.PhonebookListsViewModel
import app.phonenumber.PhoneNumberUsersViewModel
import app.navigation.InviteUsersViewModel
import app.navigation.InviteUsersEmailViewModel
import app.preferences.PreferenceStore
import app.repository.ContactsRepository
import app.repository.ContactsRepositoryBase
import app.repository.ConversationRepository
import app.repository.CustomerExclusionEditor
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.repository.ListExcludedCustomerRepository
import app.repository.CallActivityRepository
import app.repository.UserPhoneNumberRepositoryImpl
import app.settings.ManageSessionsViewModel
import app.ui.nav.SettingsViewModel
import app.splash.SplashViewModel
import app.navigation.UserRoleViewModel
import app.chat.viewer.ViewerViewModel
import app.voip.AnalyticsConfig
import app.voip.AppDependencies
import app.voip.AudioRecorderApi
import app.voip.CallSoundPlayer
import app.voip.CurrentActivityTracker
import app.voip.DataStore
import app.voip.FirebaseInstallationHandler
import app.voip.ScopeMarker
import app.voip.SessionCache
import app.voip.UserStatusChecker
import app.workinghours.WorkingHoursViewModel
import app.onboarding2.OnboardingWorkspaceNameViewModel
import app.navigation2.ViewerNavigator
import app.chatdetail.ChatDetailViewModel
import okhttp3.OkHttpClient
import app.storage.S3Uploader

// Shared services are singletons; screen-level view models are created per request.
fun defineModules() = module {

    // Android system services and core singletons
    single { androidContext().resources }
    single { SessionCache(get()) }
    single { EmptyHolder() }
    // Only the ErrorLogger type is registered here, so consumers must ask for ErrorLogger; a
    // request for FirebaseAnalyticsLogger itself finds no binding.
    single<ErrorLogger> { FirebaseAnalyticsLogger(get()) }
    // The resolver comes from the application context rather than an activity, so singletons that
    // keep it do not hold on to any screen.
    single { androidContext().contentResolver }
    // bind adds DataStore as a second key for the same instance, so requests for PreferenceStore
    // and for DataStore both return one shared SharedPreferenceStore.
    single<PreferenceStore> { SharedPreferenceStore() } bind DataStore::class
    // As a single, every reader and writer of auth state works against the same
    // EncryptedAuthStateStore object; its two arguments are resolved when it is first requested.
    single<AuthStateStore> { EncryptedAuthStateStore(get(), get()) }
    // The first request for AuthService also forces creation of its five resolved dependencies if
    // none of them has been built yet.
    single<AuthService> { AuthRepository(get(), get(), get(), get(), get()) }
    single<AccountCoordinator> { AccountCoordinatorImpl(get(), get()) }
    // Any get of ApolloInterceptor returns this one TokenRefreshInterceptor, built from three
    // resolved dependencies.
    single<ApolloInterceptor> { TokenRefreshInterceptor(get(), get(), get()) }
    single<ApolloClientProvider> { ApolloClientHolder(get()) }
    // The package prefix keeps this app.navigation2 type apart from the imported
    // app.dialog.navigation.ErrorNavigator bound further down; the two are distinct keys, so each
    // consumer receives the implementation its constructor names.
    single<app.navigation2.ErrorNavigator> { app.navigation2.ErrorNavigatorImpl() }
    single<AutoReplyNavigator> { AutoReplyRouter() }
    single<InfoHandler> { InfoCoordinatorImpl(get(), get()) }
    single<ModalCoordinator> { ModalCoordinatorImpl(get(), get()) }
    single<AppAndSystemCoordinator> { AppAndSystemCoordinatorImpl(get(), get(), get(), get()) }
    // Requests for AppAndSystemNavigator receive UpdateAwareNavigator, which takes one resolved
    // dependency.
    single<AppAndSystemNavigator> { UpdateAwareNavigator(get()) }
    single<ErrorHandler> { ErrorCoordinatorImpl(get(), get()) }

    // Navigator
    single<InfoNavigator> { InfoNavigatorImpl(get()) }
    single<AutoReplyNavigator> { AutoReplyRouter() }
    // Requests for AudioRecorderApi receive the TokenHandlerImpl instance, built from four
    // resolved dependencies.
    single<AudioRecorderApi> { TokenHandlerImpl(get(), get(), get(), get()) }
    single<SettingsNavigator> { SettingsNavigatorImpl() }
    single<CallNavigator> { InCallNavigatorImpl(get()) }
    single<CallNavigator> { InCallNavigatorImpl(get()) }
    // The unqualified ErrorNavigator and ErrorNavigatorImpl here are the imported
    // app.dialog.navigation types, not the app.navigation2 pair bound above.
    single<ErrorNavigator> { ErrorNavigatorImpl(get()) }

    // Consumers must request the ContactsRepository interface; the implementation class is not
    // registered under its own type.
    single<ContactsRepository> { ContactsRepositoryImpl(get()) }
    // The nine get() calls are matched to constructor parameters by type, in order. Building this
    // single creates any of those nine dependencies that do not exist yet.
    single { AppDependencies(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { UserStatusChecker(get(), get(), get()) }
    single { AnalyticsConfig(get(), get()) }
    // ScopeMarker requests are answered by one shared EmptyScope instance.
    single<ScopeMarker> { EmptyScope() }
    single { PermissionChecker(get()) }
    single<BlockingNavigator> { BlockingNavigatorImpl() }
    single<MessageTemplateNavigator> { TemplateNavigator() }
    single<DialogNavigator> { DialogNavigatorImpl() }
    // VoicemailNavigator is backed by PhoneNumberRouter, which needs two resolved dependencies.
    single<VoicemailNavigator> { PhoneNumberRouter(get(), get()) }
    single<UserNavigator> { UserManagementNavigator() }
    single<RoleNavigator> { UsersNavigator() }
    single<WorkingHoursNavigator> { WorkingHoursNavigationImpl() }
    // PhoneNumberNavigator requests receive a WebNavigationImpl instance.
    single<PhoneNumberNavigator> { WebNavigationImpl() }
    single<AccountTroubleNavigator> { AccountTroubleNavigatorImpl(get()) }
    single<PhoneNumbersNavigator> { PhoneNumbersNavigatorImpl() }
    single<ProfileNavigation> { ProfileNavigationImpl() }
    single<ProfileNavigator> { ProfileNavigatorImpl(get(), get(), get()) }
    single<ConfirmationNavigation> { ConfirmationNavigator() }
    // Registered under its concrete class with no interface, so a consumer has to ask for
    // UserPhoneNumberRepositoryImpl by that name.
    single { UserPhoneNumberRepositoryImpl(get(), get()) }
    single { FirebaseInstallationHandler(get(), get(), get()) }
    // The WorkManager instance is fetched with the application context once and then cached by the
    // single, so later requests skip getInstance.
    single { WorkManager.getInstance(androidContext()) }
    // A single, so every consumer works with the same CurrentActivityTracker object.
    single { CurrentActivityTracker(get()) }
    single { CallSoundPlayer(get()) }

    // View models
    factory { SplashViewModel(get(), get(), get()) }
    // Like the other factory view models, each request returns a fresh LoginViewModel2; unlike
    // viewModel entries, Koin does not keep it in a ViewModelStore across configuration changes.
    factory { LoginViewModel2(get(), get(), get(), get(), get()) }
    factory { OnboardingNameViewModel(get()) }
    factory { OnboardingWorkspaceNameViewModel(get()) }
    factory { PaywallViewModel(get()) }
    // The PhoneNumber is written with its package because that model is not imported. The value
    // comes from the caller's parametersOf, and only the other argument is resolved from the
    // container.
    factory { (number: com.raltafen.chalkboard.models.PhoneNumber) -> SecondNumberProvisioningViewModel(get(), number) }
    // The caller passes both the repository and the mode, in that order. A screen can therefore
    // supply any PagedCustomerRepository instead of the shared one bound below.
    factory { (repository: PagedCustomerRepository, mode: CustomerSelectionMode) -> SelectCustomerViewModel(repository, mode, get(), get()) }
    // chatIds is nullable, so callers may pass null when no chats are preselected; the mode must
    // come first in parametersOf.
    factory { (mode: ListSelectionMode, chatIds: List<String>?) -> ListSelectionViewModel(get(), mode, chatIds) }
    // The customer's list picker opens the dialog with a mode and no list only (SelectListDialogDirections).
    factory { params ->
        CreateNewListViewModel(get(), params.get<CreateNewListMode>(0), params.getOrNull<MessagingList>(), params.getOrNull<Customer>(), params.getOrNull<Boolean>() == true, params.getOrNull<CustomerSelectionMode>())
    }
    // The editor is handed in by the caller rather than resolved here, because the
    // CustomerExclusionEditor factory below needs a listId to build one.
    factory { (editor: CustomerExclusionEditor, list: MessagingList, mode: ListDetailsMode) -> ListDetailsViewModel(editor, list, mode) }
    // MultiSelectContactsImportViewModel gets two resolved dependencies and takes no caller
    // parameters.
    factory { MultiSelectContactsImportViewModel(get(), get()) }
    // ContactItemViewModel reads no member of its repository; the module builds that repository per list, and a contact has none.
    factory { (model: ContactListItemModel) -> ContactItemViewModel(model, get { org.koin.core.parameter.parametersOf("") }) }
    factory { SettingsViewModel(get(), get()) }
    factory { ManageSessionsViewModel(get()) }
    factory { AppAndSystemViewModel(get()) }
    factory { AutoReplyTextDialogViewModel(get()) }
    factory { AccountDetailsViewModel(get()) }
    factory { DeleteAccountViewModel(get()) }
    factory { ManageSubscriptionViewModel() }
    factory { EmptyViewModel() }
    // Declared with viewModel, so the instance lives in the requesting owner's ViewModelStore and
    // survives configuration changes, unlike the factory view models around it.
    viewModel { ChatsViewModel(get(), get(), get()) }
    // The list and the message text come from the caller in that order; the remaining four
    // constructor arguments are resolved from the container.
    factory { (list: MessagingList, message: String) -> SendToListConfirmationDialogViewModel(list, message, get(), get(), get(), get()) }
    // Both values are nullable, so a caller can open chat options with only a conversation or only
    // a customer.
    factory { (conversation: Conversation?, customer: Customer?) -> ChatOptionsViewModel(conversation, customer, get()) }

    //CustomerEdit
    factory { (customer: Customer?, conversation: Conversation?, phoneNumber: String, contact: ImportedContact?, mode: CustomerSelectionMode) ->
        CustomerEditViewModel(get(), get(), customer, conversation, phoneNumber, contact, mode, get())
    }

    //CustomerProfile
    factory { (customer: Customer, mode: CustomerSelectionMode, excluded: ExcludedCustomerListRepository, included: CustomerListsRepositoryContract) ->
        CustomerProfileViewModel(customer, mode, excluded, included, get(), get(), get())
    }

    //CustomerDelete
    factory { (customerId: String, callback: CustomerDeleteViewModelCallback?) -> CustomerDeleteViewModel(get(), get(), customerId, callback) }

    //ListTagsRecycler
    factory { (excluded: ExcludedCustomerListRepository, included: CustomerListsRepositoryContract, lists: List<MessagingList>) ->
        ListTagsRecyclerViewModel(excluded, included, get(), lists)
    }


    //Customers
    factory { (mode: CustomerSelectionMode) -> CustomersViewModel(get(), mode) }

    //LogOutCurrentSession
    factory { LogOutCurrentSessionDialogViewModel(get(), get(), get(), get()) }



    //PhonebookLists
    factory { PhonebookListsViewModel(get()) }

    //all calls
    factory { AllCallsViewModel(get()) }
    //missed call
    factory { MissedCallsViewModel(get()) }

    //Dialer
    factory { DialerViewModel(get()) }


    //Template
    factory { TemplateViewModel(get(), get()) }

    //CustomerEditSettings
    factory { CustomerEditSettingsViewModel(get()) }

    //Voicemail
    factory { VoicemailViewModel(get(), get()) }

    //Voicemail -> CustomGreeting
    factory { (greeting: VoicemailGreeting?) -> CustomGreetingViewModel(greeting, get()) }
    // GreetingViewModel takes no arguments, so each request simply constructs a new one.
    factory { GreetingViewModel() }
    // As a factory, each request builds its own VoicemailSessionManager, so two screens asking for
    // one do not share its state.
    factory { VoicemailSessionManager(get()) }

    factory { UserRoleViewModel(get()) }
    // UsersManagementViewModel receives two resolved dependencies.
    factory { UsersManagementViewModel(get(), get()) }
    factory { ProfileViewModel(get()) }
    factory { SubEndedAccSuspendedDialogViewModel(get()) }
    // Another viewModel entry, retained by its owner's ViewModelStore rather than recreated on
    // every request.
    viewModel { BillingsViewModel(get()) }
    factory { PhoneNumberSettingsViewModel(get(), get()) }
    // MessagingNavigator is a single backed by ViewerNavigator.
    single<MessagingNavigator> { ViewerNavigator() }
    // The caller passes five values, all nullable, in this exact positional order; the six
    // trailing arguments are resolved from the container.
    factory { (conversation: Conversation?, customer: Customer?, conversationId: String?, conversationNodeId: String?, phoneNumber: String?) ->
        ChatDetailViewModel(conversation, customer, conversationId, conversationNodeId, phoneNumber, get(), get(), get(), get(), get(), get())
    }
    // One shared OkHttpClient means all users of it reuse the same connection pool and dispatcher
    // rather than each creating their own.
    single { OkHttpClient() }
    // The lambda forwards both the resolving scope and the parameters given at resolution to
    // ApiServiceDefinition, which is registered under S3Uploader.
    single<S3Uploader> { ApiServiceDefinition(this, it) }
    factory { UsersViewModel(get(), get(), get()) }
    factory { UserPhoneNumbersViewModel(get(), get()) }
    // The ViewerInput arrives from the caller; the two other arguments are resolved.
    factory { (input: ViewerInput) -> ViewerViewModel(input, get(), get()) }
    factory { WorkingHoursViewModel(get(), get(), get()) }
    // This is the imported app.phonenumber.PhoneNumberUsersViewModel, which takes three resolved
    // dependencies.
    factory { PhoneNumberUsersViewModel(get(), get(), get()) }
    factory { InviteUsersViewModel(get()) }
    factory { InviteUsersEmailViewModel(get()) }
    // A different class with the same simple name, so it is written with its package and gets its
    // own factory, keyed by its own type.
    factory { com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersViewModel(get(), get()) }

    factory { DrawerViewModel() }
    factory { BlockListViewModel(get()) }

    // Work
    worker { ConversationsBackgroundFetchWorker(get(), get()) }
    // worker entries let WorkManager obtain this job through Koin's worker factory, so each run is
    // constructed with its two dependencies resolved.
    worker { UpdateFirebaseTokenWorker(get(), get()) }
    // Each scheduled run of SilentNotificationWorker is built fresh, with two resolved
    // dependencies.
    worker { SilentNotificationWorker(get(), get()) }

    // Creating the onboarding coordinator resolves eleven dependencies at once on first request.
    single<OnboardingCoordinator> { OnboardingCoordinatorImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // PurchaseNavigator requests are answered by DeleteAccountCoordinatorImpl.
    single<PurchaseNavigator> { DeleteAccountCoordinatorImpl(get()) }
    // Consumers ask for ConversationRepository; one ChatRepositoryImpl is shared app-wide.
    single<ConversationRepository> { ChatRepositoryImpl(get(), get()) }
    // One CallActivityRepositoryImpl instance serves every request for CallActivityRepository.
    single<CallActivityRepository> { CallActivityRepositoryImpl(get(), get()) }
    single<AccountsNavigator> { AccountsNavigatorImpl(get(), get()) }
    // A single, so one VoipCallHandler, with nine resolved dependencies, handles calls for the
    // whole app.
    single { VoipCallHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // MainViewModel is a factory with seven resolved dependencies, so each request gets a separate
    // instance.
    factory { MainViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { WorkspaceDetailsViewModel(get(), get()) }
    factory { SettingsViewModelFactory(this, it) as UpdateProfileViewModel }
    // OnboardingViewModel takes no arguments.
    factory { OnboardingViewModel() }
    single<SessionNavigator> { CustomerSelectionRouter(get(), get()) }
    single<SessionNavigator> { CustomerSelectionRouter(get(), get()) }
    // Repository
    factory<ListExcludedCustomerRepository> { (listId: String) -> ListExcludedCustomerRepositoryImpl(get(), get(), listId) }
    // Each request builds a new ListMembersRepository for the given listId. Asking twice for "a",
    // or once each for "a" and "b", yields separate instances. Omitting the listId parameter makes
    // resolution fail.
    factory<CustomerExclusionEditor> { (listId: String) -> ListMembersRepository(get(), get(), listId) }
    // Unlike the per-id repositories around it, ListsRepository is one shared
    // MessagingRepositoryImpl.
    single<ListsRepository> { MessagingRepositoryImpl(get(), get()) }
    factory<CustomerExclusionEditor> { (listId: String) -> ListMembersRepository(get(), get(), listId) }
    // Keyed by customerId, so every request produces a CustomerListsRepository scoped to the
    // customer the caller names.
    factory<ExcludedCustomerListRepository> { (customerId: String) -> CustomerListsRepository(get(), get(), customerId) }
    // Also built per request from the caller's customerId; CustomerProfileViewModel and
    // ListTagsRecyclerViewModel receive these repositories from their callers instead of resolving
    // them.
    factory<CustomerListsRepositoryContract> { (customerId: String) -> ListsRepositoryImpl(get(), get(), customerId) }
    // AutoReplyViewModel has two resolved dependencies.
    factory { AutoReplyViewModel(get(), get()) }
    //confirmDeleteList
    factory { (list: MessagingList) -> ConfirmDeleteListViewModel(get(), list) }
    // CustomerSelectionCoordinator is a shared instance that takes no dependencies.
    single<CustomerSelectionCoordinator> { CustomerSelectionCoordinatorImpl() }
    // Bound under both CustomerRepository and PagedCustomerRepository, so the two types resolve to
    // the same CustomerRepositoryImpl instance.
    single<CustomerRepository> { CustomerRepositoryImpl(get(), get()) } bind PagedCustomerRepository::class
    single<CustomerNavigator> { CustomerNavigatorImpl() }
    single<EvvaToNavigation> { EvvaToNavigator() }
    single<PhonebookNavigator> { PhonebookNavigatorImpl() }
    // CustomerNavigation requests receive ListDetailsCoordinatorImpl, built with one resolved
    // dependency.
    single<CustomerNavigation> { ListDetailsCoordinatorImpl(get()) }
    single<ListNavigator> { ListNavigatorImpl(get()) }
    single<ListSelectionCoordinator> { ListSelectionCoordinatorImpl(get()) }
    // BroadcastNavigator is backed by BroadcastCoordinatorImpl, with three resolved dependencies.
    single<BroadcastNavigator> { BroadcastCoordinatorImpl(get(), get(), get()) }
    // MainRouter requests get one shared MainRouterImpl.
    single<MainRouter> { MainRouterImpl() }
    // This separate single creates a second MainRouterImpl, so the AnalyticsTracker binding and
    // the MainRouter binding hand out different objects. The package prefix keeps this type apart
    // from the imported app.analytics.AnalyticsTracker.
    single<app.navigation2.AnalyticsTracker> { MainRouterImpl() }
    // The item is nullable, so a caller can open number blocking without a preselected entry.
    factory { (item: BlockingUnblockingItem?) -> NumberBlockingViewModel(item, get()) }
    factory { PhoneNumberDetailsViewModel(get(), get()) }
    factory { AddPhoneNumberDetailsViewModel(get()) }
    factory { AddPhoneNumberUsersViewModel(get(), get()) }
    // ChatNavigator is backed by ChatDetailsNavigator, built from three resolved dependencies.
    single<ChatNavigator> { ChatDetailsNavigator(get(), get(), get()) }
    single<ChatNavigator> { ChatDetailsNavigator(get(), get(), get()) }
    factory { PhoneNumberSettingsViewModel(get(), get()) }
}
