/*
 * Builds the application-wide object graph once, from the modules and Application passed to its
 * constructor. Config and Cache are each wrapped with DoubleCheck.provider and kept as providers.
 * The request handler is created directly from appModule and a factory over the Application
 * instance, and componentProvider hands out fragment-level builders that point back to this
 * component.
 */
package app.di3;

import android.app.Application;

import app.payment.DependencyFactory;

import cq.Provider;

import hk.ApiRequest;
import hk.RequestFactory;

import hq.Config;

import l1.ViewModelModule;

import rh.Cache;

import sp.DoubleCheck;
import sp.InstanceFactory;

import th.CacheFactory;
import th.ConfigFactory;
import th.NetworkModule;

public final class AppComponent {

  /**
   * Reference to this component that builders read.
   */
  public final AppComponent self = this;

  public final AddCustomerToListPayloadMapper appModule;

  public final Application application;

  public Provider<Config> repositoryProvider;

  public Provider<Cache> clientProvider;

  public ApiRequest requestHandler;

  public ComponentBuilderProvider componentProvider;

  public AppComponent(ViewModelModule viewModelModule, AddCustomerToListPayloadMapper appModule,
      NetworkModule networkModule, Application application) {
    this.appModule = appModule;
    this.application = application;

    // self is assigned by its field initializer before this body runs, so the provider created
    // here already sees a non-null self while later fields are still unset.
    componentProvider = new ComponentBuilderProvider(this);
    repositoryProvider = DoubleCheck.provider(ConfigFactory.create(viewModelModule));

    DependencyFactory dependencyFactory = new DependencyFactory(2, appModule);
    clientProvider = DoubleCheck.provider(new CacheFactory(networkModule, dependencyFactory));

    InstanceFactory applicationInstance = InstanceFactory.create(application);
    RequestFactory requestFactory = new RequestFactory(appModule, applicationInstance, 1);
    requestHandler = new ApiRequest(appModule, requestFactory, 1);
  }
}
