/*
 * Builds a new zk.c_2 each time get() is called, by reading the current value of each of the
 * eleven stored providers and passing the values to its constructor. Ten providers come from the
 * constructor's arguments; the appearance provider is taken from a static instance instead.
 * Nothing is cached here, so every get() call asks every provider again, and whether the values
 * are shared depends on each provider's own get().
 */
package app.di.factory;

import app.res2.i0_2;

public final class PaymentSheetFactory implements sp.d_2 {
  public final cq.a_2<String> keyProvider;

  public final cq.a_2<pq.l_2<com.stripe.android.paymentsheet.f_2.f_3, i0_2>> configHandlerProvider;

  public final cq.a_2<pq.l_2<bj.c_2, bj.n_2>> sessionProvider;

  public final cq.a_2<yk.f_2> optionsProvider;

  public final cq.a_2<sk.h_2> appearance;

  public final cq.a_2<yk.d_2> customerProvider;

  public final cq.a_2<wl.e_2<wl.c_2>> paymentMethodsProvider;

  public final cq.a_2<rh.c_2> repositoryProvider;

  public final cq.a_2<nk.c_2> eventsProvider;

  public final cq.a_2<hq.f_2> analyticsProvider;

  public final cq.a_2<zk.k_2> configProvider;

  /**
   * Stores each argument unchanged in the field of the same name. The raw cq.a_2 parameters go
   * into generic fields, and configProvider is declared as ci.b_2 but kept in a cq.a_2 field.
   */
  public PaymentSheetFactory(cq.a_2 keyProvider, cq.a_2 configHandlerProvider,
      cq.a_2 sessionProvider, cq.a_2 optionsProvider, cq.a_2 customerProvider,
      cq.a_2 paymentMethodsProvider, cq.a_2 repositoryProvider, cq.a_2 eventsProvider,
      cq.a_2 analyticsProvider, ci.b_2 configProvider) {
    // The appearance provider is the shared singleton, not an injected argument.
    sk.i_2 appearanceProvider = sk.i_2.a_2.a;
    this.keyProvider = keyProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.optionsProvider = optionsProvider;
    this.appearance = appearanceProvider;
    this.customerProvider = customerProvider;
    this.paymentMethodsProvider = paymentMethodsProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventsProvider = eventsProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match zk.c_2's constructor: the appearance value sits fifth, between
    // options and customer, even though it is not one of this factory's constructor arguments.
    return new zk.c_2(keyProvider.get(), configHandlerProvider.get(), sessionProvider.get(), optionsProvider.get(), appearance.get(), customerProvider.get(), paymentMethodsProvider.get(), repositoryProvider.get(), eventsProvider.get(), analyticsProvider.get(), configProvider.get());
  }
}
