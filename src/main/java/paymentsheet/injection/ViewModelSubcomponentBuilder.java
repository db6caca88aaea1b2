/*
 * Gathers the view model args and the enabled flow, then builds a ViewModelSubcomponent for the
 * component this builder was created with.
 */
package paymentsheet.injection;

import androidx.compose.ui.platform.v3_2;

import components.ViewModelComponent;

import java.util.Objects;

import kotlinx.coroutines.flow.d_2;

import viewmodel.ViewModelArgs;

/**
 * Builder for the view model subcomponent.
 */
public final class ViewModelSubcomponentBuilder implements ViewModelComponent.ComponentBuilder {

    public final PaymentSheetComponent component;

    public ViewModelArgs args;

    public d_2<Boolean> enabledFlow;

    public ViewModelSubcomponentBuilder(PaymentSheetComponent component) {
        this.component = component;
    }

    /**
     * Objects.requireNonNull throws NullPointerException on a null argument before anything is
     * stored, so a field can be null at build only if its setter was never called.
     */
    @Override
    public ViewModelComponent.ComponentBuilder setArgs(
            ViewModelArgs args) {
        this.args = Objects.requireNonNull(args);
        return this;
    }

    @Override
    public ViewModelComponent.ComponentBuilder setEnabledFlow(
            d_2 enabledFlow) {
        this.enabledFlow = Objects.requireNonNull(enabledFlow);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both values are passed to v3_2.g together with their class first; each build then
        // returns a new subcomponent carrying the current values.
        v3_2.g(ViewModelArgs.class, args);
        v3_2.g(d_2.class, enabledFlow);
        return new ViewModelSubcomponent(
                component, args, enabledFlow);
    }
}
