package com.dravera.pas.platform.communication.service.tooladaptor.service;

import com.dravera.pas.platform.communication.service.IServiceProvider;

/**
 * Controls the lifecycle of the tooladapter process that services depend on.
 */
public interface ITooladapterServiceProvider extends IServiceProvider {

  /**
   * Returns true if the tooladapter is running, otherwise false.
   */
  boolean isRunning();

  /**
   * Ensures that the tooladapter is running.
   *
   * @throws Exception Returns the reason for failure.
   */
  void ensureTooladapterRunning() throws Exception;

  /**
   * Logs the tooladapter runtime state.
   */
  void logRuntimeState();
}
