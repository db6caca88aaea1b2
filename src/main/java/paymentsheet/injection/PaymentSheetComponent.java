/*
 * Builds the whole dependency graph for the flow controller once, in the constructor, and exposes
 * each piece as a public field. The context and initial args are wrapped first, then each factory
 * is created from fields set earlier, and most results are wrapped by DoubleCheck.provider. The
 * same field object is then handed to every consumer that needs it. ActivitySubcomponent and
 * ViewModelSubcomponent read these fields later, through builders that ActivityBuilderProvider and
 * ViewModelBuilderProvider create around self.
 */
package paymentsheet.injection;

import app.listeners.KoinResolver;

import android.content.Context;
import android.content.res.Resources;

import app.payment.FlowProvider;
import payment.PaymentArgs;
import payment.SheetConfigFactory;

import settings.SheetConfig;

import results.FormResult;

import components.ChatDetailViewModel;
import components.EnabledFlagFactory;
import components.FactoryHolder;
import components.FormNavigator;
import components.StorageFactory;
import components.StorageHolder;

import com.stripe.android.link.a0_2;

import requests.ActionSource;
import requests.DependencyFactory;

import links.LinkStore;

import switching.SwitchingProvider;

import java.util.Locale;
import java.util.Set;

import kotlinx.coroutines.e0_2;

import app.resources.di.ResourcesFactory;

import app.di.factory.PaymentSheetFactory;
import factory.SheetFactory;

import configs.LocalizedConfigLoader;
import app.payments.setup.ResourcesConfigLoader;

import caching.Cache;
import contexts.Config;
import core.CacheFactory;
import core.CommonModule;
import core.ConfigFactory;
import di.DoubleCheck;
import di.InstanceFactory;
import functions.Mapper;
import indexed.IndexedProvider;
import inject.Provider;
import launchers.LinkLauncherFactory;
import modes.LauncherFactory;
import modes.SheetLauncher;
import modes.SheetMode;
import navigation.NavigatorFactory;
import presenters.SavedStateHolder;
import presenters.SheetPresenter;
import presenters.SheetPresenterFactory;
import storage.LocalStorage;
import wrappers.LinkLauncherWrapper;

/**
 * Holds the providers that build the flow controller's dependencies.
 */
public final class PaymentSheetComponent {
    /**
     * Kept as a plain field as well as inside contextFactory, because ViewModelSubcomponent reads
     * this field directly instead of going through a provider.
     */
    public final Context context;
    public InstanceFactory argsFactory;
    public Provider<e0_2> coroutineScopeProvider;
    public InstanceFactory contextFactory;
    public Provider<Resources> resourcesProvider;
    public Provider<SheetConfig> configProvider;
    public Provider<SheetMode.FlowType> flowTypeProvider;
    public Provider<Boolean> flagProvider;
    public Provider<Cache> stripeRepositoryProvider;
    public Provider<Config> coroutineContextProvider;
    public LinkStore linkStore;
    public StorageHolder storageHolder;
    public StorageFactory storageFactory;
    public Provider<Set<String>> stringSetProvider;
    public ActionSource linkRequestFactory;
    public Provider<SheetLauncher> launcherProvider;
    public Provider<Config> workContextProvider;
    public DependencyFactory paymentSheetDependencies;
    public Provider<Mapper<PaymentArgs, FlowProvider>> navigatorFactoryProvider;
    public FactoryHolder factoryHolder;
    public Provider<Locale> localeProvider;
    public Provider<LocalizedConfigLoader> errorReporterProvider;
    public Provider<a0_2> linkLauncherProvider;
    public Provider<String> stringProvider;
    public Provider<Mapper<com.stripe.android.paymentsheet.f_2.f_3, FormResult>>
            formNavigatorProvider;
    public SavedStateHolder savedStateHolder;
    public Provider<SheetPresenter> sheetPresenterProvider;
    public Provider<ResourcesConfigLoader> analyticsProvider;
    public Provider<SheetFactory> linkEventProvider;
    public Provider<IntReader> viewModelProvider;

    /**
     * Always refers to this same object; the two builder providers read it to hand this component
     * to each new builder.
     */
    public final PaymentSheetComponent self;

    public PaymentSheetComponent(
            final KoinResolver koinResolver,
            final LocalStorage localStorage,
            final CommonModule ilog,
            Context context,
            SheetArgs initialArgs) {
        this.context = context;
        // Assigned before anything else is built, so any object that reads self never sees it
        // unset.
        self = this;
        // Both builder providers receive this component; each get on them yields a fresh builder,
        // not a shared one.
        Provider activitySubcomponentBuilderProvider = new ActivityBuilderProvider(this);
        Provider viewModelSubcomponentBuilderProvider =
                new ViewModelBuilderProvider(this);
        // Wrapping initialArgs lets it be passed into SwitchingProvider here and into
        // SheetViewModelProvider at the end, in the same way as the other dependencies.
        this.argsFactory = InstanceFactory.create(initialArgs);
        this.coroutineScopeProvider = DoubleCheck.provider(
                new SwitchingProvider(
                        1,
                        this.argsFactory));
        this.contextFactory = InstanceFactory.create(context);
        // The assignments below run in dependency order. A field passed into a later factory must
        // already be set, because reading a field before its assignment here passes null into that
        // factory.
        this.resourcesProvider = DoubleCheck.provider(new ResourcesFactory(contextFactory));
        this.configProvider =
                DoubleCheck.provider(
                        new SheetConfigFactory(
                                1,
                                this.contextFactory));
        // CustomModeProvider's shared instance returns SheetMode.FlowType.Custom on every get, so
        // this component's flow type is fixed to Custom.
        this.flowTypeProvider = DoubleCheck.provider(CustomModeProvider.CustomModeHolder.instance);
        this.flagProvider =
                DoubleCheck.provider(EnabledFlagFactory.FlagHolder.instance);
        // Needs flagProvider, which is why the flag provider is assigned on the line before it.
        this.stripeRepositoryProvider = DoubleCheck.provider(
                new CacheFactory(
                        ilog,
                        this.flagProvider));
        this.coroutineContextProvider =
                DoubleCheck.provider(
                        ConfigFactory.create(
                                localStorage));
        // Not wrapped in DoubleCheck; the one LinkStore object built here is passed to the
        // launcher factory, the dependency factory and the link launcher factory.
        this.linkStore = LinkStore.create(stripeRepositoryProvider, coroutineContextProvider);
        // storageHolder is shared by StorageFactory, FactoryHolder, SavedStateHolder and
        // SheetPresenterFactory, so all four use the same holder.
        this.storageHolder = new StorageHolder(contextFactory);
        this.storageFactory = new StorageFactory(storageHolder);
        // FlowTagProvider returns a one-element set holding a fixed label. This provider feeds
        // ActionSource.create, DependencyFactory, the link launcher factory and the presenter
        // factory.
        this.stringSetProvider = DoubleCheck.provider(FlowTagProvider.FlowTagHolder.instance);
        // Built through ActionSource.create and kept unwrapped. errorReporterProvider further down
        // uses ActionSource's constructor with a different argument list instead.
        this.linkRequestFactory =
                ActionSource.create(
                        contextFactory,
                        storageFactory,
                        stringSetProvider);
        this.launcherProvider = DoubleCheck.provider(
                new LauncherFactory(
                        flowTypeProvider,
                        linkStore,
                        linkRequestFactory,
                        coroutineContextProvider));
        // Also passed to the link launcher factory and to SheetViewModelProvider, so it must be
        // assigned before both.
        this.workContextProvider =
                DoubleCheck.provider(
                        new IndexedProvider(
                                3,
                                localStorage));
        // Takes seven dependencies that were all assigned above. The result is cast to a raw
        // Provider for three consumers below: the link launcher factory, SavedStateHolder and
        // SheetPresenterFactory.
        this.paymentSheetDependencies =
                DependencyFactory.create(
                        contextFactory,
                        storageFactory,
                        coroutineContextProvider,
                        stringSetProvider,
                        linkRequestFactory,
                        linkStore,
                        stripeRepositoryProvider);
        this.navigatorFactoryProvider = DoubleCheck.provider(
                new NavigatorFactory(
                        koinResolver,
                        contextFactory,
                        stripeRepositoryProvider));
        this.factoryHolder = new FactoryHolder(storageHolder);
        this.localeProvider = DoubleCheck.provider(
                SwitchingProvider.create(ilog));
        // Must precede linkLauncherProvider and viewModelProvider, which both take it as an
        // argument.
        this.errorReporterProvider = DoubleCheck.provider(
                new ActionSource(
                        resourcesProvider,
                        coroutineContextProvider,
                        localeProvider,
                        1));
        // Depends on eleven earlier fields, including errorReporterProvider and
        // workContextProvider. ActivitySubcomponent later reads it to build b_2, and
        // LinkLauncherWrapper below wraps it again.
        this.linkLauncherProvider =
                DoubleCheck.provider(
                        LinkLauncherFactory.create(
                                contextFactory,
                                stringSetProvider,
                                storageFactory,
                                factoryHolder,
                                flagProvider,
                                coroutineContextProvider,
                                workContextProvider,
                                linkRequestFactory,
                                linkStore,
                                (Provider) paymentSheetDependencies,
                                errorReporterProvider));
        this.stringProvider = DoubleCheck.provider(
                new ChatDetailViewModel(contextFactory));
        this.formNavigatorProvider =
                DoubleCheck.provider(
                        new FormNavigator(
                                contextFactory,
                                coroutineContextProvider));
        // Held as a plain object, not wrapped in a provider; it is passed directly into
        // PaymentSheetFactory.
        this.savedStateHolder =
                new SavedStateHolder(
                        (Provider) paymentSheetDependencies,
                        storageHolder,
                        coroutineContextProvider);
        this.sheetPresenterProvider =
                DoubleCheck.provider(
                        new SheetPresenterFactory(
                                (Provider) paymentSheetDependencies,
                                storageHolder,
                                stripeRepositoryProvider,
                                coroutineContextProvider,
                                stringSetProvider));
        this.analyticsProvider = DoubleCheck.provider(
                new IndexedProvider(
                        2,
                        resourcesProvider));
        // Gathers ten dependencies, the last being a new LinkLauncherWrapper around
        // linkLauncherProvider. It must therefore come after every provider it takes.
        this.linkEventProvider = DoubleCheck.provider(
                new PaymentSheetFactory(
                        stringProvider,
                        formNavigatorProvider,
                        navigatorFactoryProvider,
                        savedStateHolder,
                        sheetPresenterProvider,
                        analyticsProvider,
                        stripeRepositoryProvider,
                        launcherProvider,
                        coroutineContextProvider,
                        new LinkLauncherWrapper(linkLauncherProvider, 2)));
        // Assigned last because it reads linkEventProvider and four other fields. The arguments
        // fill SheetViewModelProvider's parameters by position: linkEventProvider goes to
        // argsProvider, launcherProvider to flowTypeProvider, argsFactory to navigatorProvider,
        // analyticsProvider to analyticsProvider and errorReporterProvider to
        // eventReporterProvider.
        this.viewModelProvider = DoubleCheck.provider(
                new SheetViewModelProvider(
                        (Provider) linkEventProvider,
                        workContextProvider,
                        (Provider) launcherProvider,
                        argsFactory,
                        (Provider) analyticsProvider,
                        (Provider) errorReporterProvider));
    }
}
