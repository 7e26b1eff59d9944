package com.dravera.pas.platform.communication.service.tooladaptor.service;

import com.dravera.pas.platform.communication.service.IMessage;

/**
 * Callback that receives the response to a waited-for message.
 */
public interface IWaitForMessageListener {
  /**
   * Receives the response IMessage for a waited-for request.
   */
  void handleResponse(IMessage response);
}
