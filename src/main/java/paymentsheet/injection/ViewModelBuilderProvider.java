/*
 * Returns a new ViewModelSubcomponentBuilder on each get, bound to the same component through its
 * self field, so each view model gets its own args and enabled flow.
 */
package paymentsheet.injection;

import inject.Provider;

public final class ViewModelBuilderProvider implements Provider {
    public final PaymentSheetComponent component;

    public ViewModelBuilderProvider(PaymentSheetComponent component) {
        this.component = component;
    }

    /**
     * Provides the Builder for View Model Subcomponent.
     */
    @Override
    public Object get() {
        return new ViewModelSubcomponentBuilder(component.self);
    }
}
