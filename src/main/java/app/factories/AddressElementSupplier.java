/*
 * Factory that creates a new AddressElementDependency on each get call.
 */
package app.factories;

import com.stripe.android.paymentsheet.addresselement.AddressElementDependency;

import di.Factory;

public final class AddressElementSupplier implements Factory {
  /**
   * Holds one shared supplier, built when this holder class is first initialized.
   */
  public static final class SingletonHolder {
    public static final AddressElementSupplier INSTANCE;

    static {
      INSTANCE = new AddressElementSupplier();
    }
  }

  @Override // di.Factory
  public final Object get() {
    return new AddressElementDependency();
  }
}
