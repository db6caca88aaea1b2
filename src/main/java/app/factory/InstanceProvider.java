/*
 * Shared factory, kept in a nested holder class, whose get returns a new IntReader on each call.
 */
package app.factory;

import dagger.internal.Factory;

final public class InstanceProvider implements Factory {
    public static final class InstanceHolder {
        public static final InstanceProvider instance = new InstanceProvider();
    }
    @Override
    public Object get() {
        return new IntReader();
    }
}
