/*
 * Declares a single method that takes a MyTransactionsActivity to inject.
 */
package com.app.devices_screen.activities;

public interface MyTransactionsActivity_GeneratedInjector {
  void injectMyTransactionsActivity(MyTransactionsActivity myTransactionsActivity);
}
