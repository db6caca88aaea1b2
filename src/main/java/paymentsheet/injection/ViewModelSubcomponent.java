/*
 * Creates a SheetViewModel from the args and enabled flow supplied by the builder, plus the
 * component's context and two of its providers.
 */
package paymentsheet.injection;

import components.ViewModelComponent;

import kotlinx.coroutines.flow.d_2;

import models.SheetViewModel;

import viewmodel.ViewModelArgs;

/**
 * Creates the sheet view model.
 */
public final class ViewModelSubcomponent
        implements ViewModelComponent {
    public final PaymentSheetComponent component;

    public final ViewModelArgs args;

    public final d_2<Boolean>
            enabledFlow;

    public ViewModelSubcomponent(
            final PaymentSheetComponent component,
            final ViewModelArgs args,
            final d_2 enabledFlow) {
        this.component = component;
        this.args = args;
        this.enabledFlow = enabledFlow;
    }

    @Override
    public SheetViewModel buildViewModel() {
        // A new SheetViewModel is made on every call. The context comes from the plain component
        // field, and the two providers are the same fields ActivitySubcomponent also reads.
        return new SheetViewModel(
                component.context,
                args,
                component.analyticsProvider.get(),
                component.errorReporterProvider.get(),
                enabledFlow);
    }
}
