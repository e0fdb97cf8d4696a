/*
 * Creates AppRepository objects from a provider of RemoteDataSource. create stores the provider,
 * and each get fetches a data source from it and hands that to newInstance, which builds the
 * repository. newInstance can also be called directly with a data source the caller already holds.
 */
package com.app.data;

import com.app.data.network.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private AppRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static AppRepository_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppRepository_Factory(remoteDataSourceProvider);
  }

  public static AppRepository newInstance(RemoteDataSource remoteDataSource) {
    return new AppRepository(remoteDataSource);
  }
}
