/*
 * Builds an IntReader from six providers. PaymentSheetComponent creates it with the component's
 * own provider fields and wraps it with DoubleCheck.provider as viewModelProvider.
 */
package paymentsheet.injection;

import factory.ArgsProvider;

import json.LocalizedConfig;

import app.payments.setup.ConfigSource;
import app.payments.setup.PaymentConfig;

import contexts.Config;
import di.Factory;
import inject.Provider;
import modes.SheetMode;

public final class SheetViewModelProvider implements Factory {
    public final Provider<ArgsProvider> argsProvider;

    public final Provider<SheetMode> flowTypeProvider;

    public final Provider<Config> workContextProvider;

    public final Provider<SheetArgs> navigatorProvider;

    public final Provider<ConfigSource<PaymentConfig>> analyticsProvider;

    public final Provider<ConfigSource<LocalizedConfig>> eventReporterProvider;

    /**
     * The parameter order differs from the field declaration order: workContextProvider is second
     * and flowTypeProvider third. Callers pass arguments by position, so they must follow this
     * parameter list and not the field list.
     */
    public SheetViewModelProvider(
            Provider<ArgsProvider> argsProvider,
            Provider<Config> workContextProvider,
            Provider<SheetMode> flowTypeProvider,
            Provider<SheetArgs> navigatorProvider,
            Provider<ConfigSource<PaymentConfig>> analyticsProvider,
            Provider<ConfigSource<LocalizedConfig>> eventReporterProvider) {
        this.argsProvider = argsProvider;
        this.workContextProvider = workContextProvider;
        this.flowTypeProvider = flowTypeProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Provides a new {@link IntReader} from the current provider values.
     */
    @Override
    public Object get() {
        // Every get reads each of the six providers once, in this argument order, and returns a
        // new IntReader. Nothing is kept between calls, so any provider that returns fresh values
        // gives each IntReader its own.
        return new IntReader(
                argsProvider.get(),
                workContextProvider.get(),
                flowTypeProvider.get(),
                navigatorProvider.get(),
                analyticsProvider.get(),
                eventReporterProvider.get());
    }
}
