/*
 * Creates RemoteDataSource objects from a provider of ApiInterface. create stores the provider,
 * and each get fetches an ApiInterface and passes it to newInstance, which calls the constructor.
 * Callers holding an ApiInterface can use newInstance directly.
 */
package com.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private RemoteDataSource_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return newInstance(apiInterfaceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new RemoteDataSource_Factory(apiInterfaceProvider);
  }

  public static RemoteDataSource newInstance(ApiInterface apiInterface) {
    return new RemoteDataSource(apiInterface);
  }
}
