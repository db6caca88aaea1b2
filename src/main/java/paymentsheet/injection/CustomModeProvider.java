package paymentsheet.injection;

import di.Factory;

import modes.SheetMode;

/**
 * Provides the custom flow type.
 */
public final class CustomModeProvider implements Factory {

    /**
     * Provides the custom flow type.
     */
    @Override
    public Object get() {
        // Always returns the Custom flow type, whatever the arguments.
        return SheetMode.FlowType.Custom;
    }

    /**
     * Holder class keeps one shared instance, created on first access.
     */
    public static final class CustomModeHolder {
        public static final CustomModeProvider instance = new CustomModeProvider();
    }
}
