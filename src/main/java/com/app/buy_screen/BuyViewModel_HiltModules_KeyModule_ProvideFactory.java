/*
 * Wraps KeyModule.provide as a factory of Boolean: create returns one shared instance, and get
 * boxes the constant true from provide.
 */
package com.app.buy_screen;

import dagger.internal.Factory;

public final class BuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding the instance in a nested class delays building it until create first touches the
   * holder, and the JVM initializes it only once.
   */
  private static final class InstanceHolder {
    static final BuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
