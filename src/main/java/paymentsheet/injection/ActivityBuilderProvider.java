/*
 * Hands out a new ActivitySubcomponentBuilder on every get, each bound to the same component, so
 * the values for one activity live in the builder and not in the shared component.
 */
package paymentsheet.injection;

import inject.Provider;

public final class ActivityBuilderProvider implements Provider {
    public final PaymentSheetComponent component;

    public ActivityBuilderProvider(PaymentSheetComponent component) {
        this.component = component;
    }

    /**
     * Provides the Builder for Activity Subcomponent.
     */
    @Override
    public Object get() {
        return new ActivitySubcomponentBuilder(component.self);
    }
}
