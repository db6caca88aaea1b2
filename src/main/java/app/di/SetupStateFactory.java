/*
 * Builds a fresh SetupParams on each get() call. Each of six injected providers is asked for its
 * value, and the values are passed in order to the SetupParams constructor.
 */
package app.di;

import app.di.SetupParams;

import config.Config;

import data.DataSource;

import di.modules.Settings;

import java.util.Locale;

import sp.d_2;

public final class SetupStateFactory implements d_2 {
    public final cq.a_2<pq.a_2<String>> primaryNames;
    public final cq.a_2<pq.a_2<String>> secondaryNames;
    public final cq.a_2<Settings> settings;
    public final cq.a_2<DataSource> dataSource;
    public final cq.a_2<Config> service;
    public final cq.a_2<Locale> locale;

    
    /**
     * Provider arguments map one-to-one onto the fields in declaration order, and the field order
     * matches the SetupParams argument order.
     */
    public SetupStateFactory(cq.a_2<pq.a_2<String>> provider, cq.a_2<pq.a_2<String>> provider2, cq.a_2<Settings> provider3, cq.a_2<DataSource> provider4, cq.a_2<Config> provider5, cq.a_2<Locale> provider6) {
        this.primaryNames = provider;
        this.secondaryNames = provider2;
        this.settings = provider3;
        this.dataSource = provider4;
        this.service = provider5;
        this.locale = provider6;
    }

    @Override
    public Object get() {
        // The values are fetched on every call, so whether results are shared between calls
        // depends on the providers.
        pq.a_2<String> function02 = this.primaryNames.get();
        pq.a_2<String> function03 = this.secondaryNames.get();
        Settings settings = this.settings.get();
        DataSource dataSource = this.dataSource.get();
        // The field named service supplies the Config argument.
        Config config = this.service.get();
        Locale locale = this.locale.get();
        return new SetupParams(function02, function03, settings, dataSource, config, locale);
    }
}
