/*
 * Builds the application's dependency graph in one constructor. Each field is a module, a
 * repository or a Provider, and each is assigned only after the values it is given. Most providers
 * are wrapped with CachedProvider.of, and many are shared between several consumers; for example,
 * the dispatcher provider goes to the cache, the session manager, the repository, the link
 * factories and the view model factory. The view model factory is built last and draws on most of
 * the providers made before it. The fragment and activity builder providers are handed this
 * component itself.
 */
package app.di2;

import account.AccountManagerFactory;

import analytics.AnalyticsReporter;
import analytics.AnalyticsStore;

import android.app.Application;
import android.content.res.Resources;

import cache.CacheRepository;

import callback.Callback;

import click.ClickEvent;
import click.ClickResult;

import config.AppConfig;

import dispatch.WorkContext;

import handler.ClickHandlerFactory;

import inject.Provider;

import lazy.IndexedProvider;

import link.LinkFactory;
import link.LinkLauncher;
import link.LinkLauncherFactory;

import locale.LocaleFactory;

import module.SwitchingFactory;

import owner.LifecycleModule;

import payment.PaymentResult;

import repository.PreferenceStore;
import repository.RepositoryImpl;

import app.listeners.KoinResolver;

import app.resources.di.ResourcesFactory;

import scoping.CachedProvider;
import scoping.ValueProvider;

import session.SessionManager;
import session.SessionManagerFactory;
import session.SessionStore;

import setup.ConfigFactory;
import setup.ConfigModule;
import setup.DispatcherFactory;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryProvider;

import java.util.Locale;
import java.util.Set;

public final class AppComponent extends AutoReplyState {
    public final AppComponent component = this;
    public final Application application;
    public FragmentComponentBuilderProvider fragmentComponentBuilder;
    public ActivityComponentBuilderProvider activityComponentBuilder;
    public Provider<SessionStore.Config> sessionProvider;
    public Provider<Boolean> flagProvider;
    public Provider<AppConfig> configProvider;
    public Provider<WorkContext> dispatcherProvider;
    public CacheRepository cacheRepository;
    public ValueProvider appContext;
    public ContextModule contextModule;
    public HttpModule httpModule;
    public Provider<Set<String>> publishableKeys;
    public PreferenceStore preferenceStore;
    public Provider<SessionManager> stateProvider;
    public Provider<String> tokenProvider;
    public Provider<Callback<com.stripe.android.paymentsheet.f_2.f_3, PaymentResult>> resultCallback;
    public Provider<Callback<ClickEvent, ClickResult>> clickHandler;
    public RepositoryImpl repositoryImpl;
    public LinkFactory linkFactory;
    public Provider<LinkLauncher> linkProvider;
    public Provider<Resources> resources;
    public Provider<AnalyticsReporter> analyticsProvider;
    public JsonModule jsonModule;
    public Provider<WorkContext> lifecycleOwner;
    public Provider<Locale> localeProvider;
    public Provider<AnalyticsStore> analyticsStore;
    public Provider<com.stripe.android.link.a0_2> linkAccountManager;
    public Provider<ViewModelFactory> viewModelFactory;

    // Wires up the providers of the application graph; most are cached so they hand out one instance.
    public AppComponent(KoinResolver koinApplication, LifecycleModule lifeCycleOwner, ConfigModule config, Application application) {
        this.application = application;
        // These two receive the component before any other field is assigned; the fields they may
        // later read are filled in by the lines below.
        fragmentComponentBuilder = new FragmentComponentBuilderProvider(this);
        activityComponentBuilder = new ActivityComponentBuilderProvider(this);
        sessionProvider = CachedProvider.of(SessionConfigFactory.Holder.INSTANCE);
        // Each chained assignment fills the field and a local alias at once, and the alias feeds a
        // later factory. A provider must therefore be assigned before the line that uses it,
        // because a field read earlier would still be null.
        Provider flags = flagProvider = CachedProvider.of(FlagFactory.Holder.INSTANCE);
        configProvider = CachedProvider.of(new ConfigFactory(config, flags));
        Provider dispatcher = this.dispatcherProvider = CachedProvider.of(DispatcherFactory.create(lifeCycleOwner));
        // The cache repository depends on the config and dispatcher providers, so it has to come
        // after both.
        this.cacheRepository = CacheRepository.create(configProvider, dispatcher);
        ValueProvider context = appContext = ValueProvider.of(application);
        ContextModule contextSource = this.contextModule = new ContextModule(context);
        httpModule = new HttpModule(contextSource);
        Provider keys = this.publishableKeys = CachedProvider.of(PublishableKeysFactory.Holder.INSTANCE);
        // The preference store needs the application context, the HTTP module and the publishable
        // keys, all created just above.
        PreferenceStore preferences = preferenceStore = PreferenceStore.create(appContext, httpModule, keys);
        Provider<SessionStore.Config> sessions = sessionProvider;
        CacheRepository cacheRepo = this.cacheRepository;
        Provider<WorkContext> stateDispatcher = this.dispatcherProvider;
        // The session manager combines the session config, the cache repository, the preference
        // store and the dispatcher into one cached provider.
        this.stateProvider = CachedProvider.of(new SessionManagerFactory(sessions, cacheRepo, preferences, stateDispatcher));
        ValueProvider tokenContext = appContext;
        this.tokenProvider = CachedProvider.of(new TokenFactory(tokenContext));
        ValueProvider callbackContext = appContext;
        Provider<WorkContext> callbackDispatcher = this.dispatcherProvider;
        this.resultCallback = CachedProvider.of(new ResultCallbackFactory(callbackContext, callbackDispatcher));
        ValueProvider clickContext = appContext;
        Provider<AppConfig> clickConfig = configProvider;
        this.clickHandler = CachedProvider.of(new ClickHandlerFactory(koinApplication, clickContext, clickConfig));
        // The repository is built from seven earlier values and is then shared: both link
        // factories and the account manager receive it as a Provider.
        RepositoryImpl repo = RepositoryImpl.create(appContext, httpModule, this.dispatcherProvider, this.publishableKeys, preferenceStore, this.cacheRepository, configProvider);
        repositoryImpl = repo;
        ContextModule linkContext = this.contextModule;
        Provider<WorkContext> linkDispatcher = this.dispatcherProvider;
        this.linkFactory = new LinkFactory((Provider) repo, linkContext, linkDispatcher);
        Provider<AppConfig> linkConfig = configProvider;
        Provider<Set<String>> linkKeys = this.publishableKeys;
        this.linkProvider = CachedProvider.of(new LinkLauncherFactory((Provider) repo, linkContext, linkConfig, linkDispatcher, linkKeys));
        ValueProvider resourcesContext = appContext;
        Provider appResources = this.resources = CachedProvider.of(new ResourcesFactory(resourcesContext));
        // analyticsProvider reuses the resources provider created just above, so both are backed
        // by the same Provider object.
        analyticsProvider = CachedProvider.of(new SwitchingFactory(2, appResources));
        ContextModule jsonContext = this.contextModule;
        jsonModule = new JsonModule(jsonContext);
        // This field wraps the lifecycle module argument, not the dispatcher, and is passed to the
        // account manager below.
        lifecycleOwner = CachedProvider.of(new SwitchingFactory(3, lifeCycleOwner));
        Provider locales = localeProvider = CachedProvider.of(LocaleFactory.create(config));
        Provider<Resources> storeResources = this.resources;
        Provider<WorkContext> storeDispatcher = this.dispatcherProvider;
        // The analytics store reuses the resources, dispatcher and locale providers; the locale
        // provider comes from the config module passed to the constructor.
        Provider store = analyticsStore = CachedProvider.of(new PreferenceStore(storeResources, storeDispatcher, locales, 1));
        // The account manager takes eleven earlier values, so it sits near the end, after the
        // repository and analytics store it needs.
        Provider accountManager = linkAccountManager = CachedProvider.of(AccountManagerFactory.create(appContext, this.publishableKeys, httpModule, jsonModule, flagProvider, this.dispatcherProvider, lifecycleOwner, preferenceStore, this.cacheRepository, (Provider) repositoryImpl, store));
        // The view model factory receives this IndexedProvider wrapper, not the account manager
        // provider itself.
        IndexedProvider accountProvider = new IndexedProvider(accountManager, 2);
        Provider<String> token = this.tokenProvider;
        Provider<Callback<com.stripe.android.paymentsheet.f_2.f_3, PaymentResult>> callbacks = this.resultCallback;
        Provider<Callback<ClickEvent, ClickResult>> clicks = this.clickHandler;
        LinkFactory links = this.linkFactory;
        Provider<LinkLauncher> launchers = this.linkProvider;
        Provider<AnalyticsReporter> reporters = analyticsProvider;
        Provider<AppConfig> configs = configProvider;
        Provider<SessionManager> states = this.stateProvider;
        Provider<WorkContext> dispatchers = this.dispatcherProvider;
        // Assigned last because it consumes ten of the providers and factories set above; moving
        // it earlier would hand it null fields.
        viewModelFactory = CachedProvider.of(new ViewModelFactoryProvider(token, callbacks, clicks, links, launchers, reporters, configs, states, dispatchers, accountProvider));
    }
}
