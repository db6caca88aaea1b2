package paymentsheet.injection;

import coroutines.CoroutineLauncher;

import di.Factory;

public final class FlowTagProvider implements Factory {

    /**
     * Provides the value for the flow controller's string set.
     */
    @Override
    public Object get() {
        // Every call returns a set holding the same fixed label.
        return java.util.Collections.singleton("PaymentSheet.FlowController");
    }

    /**
     * Holder class keeps one shared instance, created on first access.
     */
    public static final class FlowTagHolder {
        public static final FlowTagProvider instance = new FlowTagProvider();
    }
}
