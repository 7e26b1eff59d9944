/*
 * An IService that forwards messages to the tooladapter. Each send first checks that the service
 * has not been released, then asks the provider to ensure the tooladapter runs. It then hands the
 * message to a new SendMessageInteraction, along with the service instance id resolved through the
 * function, the event forwarder and the listener. Sends accepted with id 0 and a listener are
 * recorded by request id. release() passes those ids to the TCP server, stops the forwarder and
 * leaves the object permanently unusable.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.service;

import com.dravera.pas.platform.communication.service.EventForwarder;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.SendMessageInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.message.TooladapterMessageRequests;
import com.dravera.pas.platform.communication.service.tooladaptor.tcp.TooladapterTcpServer;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class TooladapterService implements IService {

  /**
   * A one-way flag: release() sets it and send() refuses to run once it is set.
   */
  private boolean _dead = false;
  protected Integer _idService = -1;
  /**
   * Maps this service id to a service instance id. It is called on each send and each
   * getIdInstance, never cached.
   */
  Function<Integer, Integer> _getServiceInstanceId;
  /**
   * Keyed by request id. Release only reads the keys, and it sets the map to null afterwards.
   */
  protected Map<Integer, SendMessageInteraction> _requestTolistenerMap = new HashMap<Integer, SendMessageInteraction>();

  Integer _tooladaptorInstanceId;
  TooladapterMessageRequests _tooladapterServiceMessages;
  TooladapterTcpServer _tooladapterServer;
  ITooladapterServiceProvider _serviceProvider;
  IListener _listener;
  EventForwarder _eventForwarder = null;


  /**
   * Leaves the message builder, server, provider and forwarder null. Here both getId and
   * getIdInstance return -1.
   */
  public TooladapterService() {
    _idService = -1;
    _getServiceInstanceId = (i) -> -1;
  }

  public TooladapterService(int idService, Function<Integer, Integer> getServiceInstanceId,
      TooladapterMessageRequests tooladapterServiceMessages, TooladapterTcpServer tooladapterServer,
      ITooladapterServiceProvider serviceProvider) {
    _idService = idService;
    _getServiceInstanceId = getServiceInstanceId;
    _tooladapterServiceMessages = tooladapterServiceMessages;
    _tooladapterServer = tooladapterServer;
    _serviceProvider = serviceProvider;
    // One event forwarder per service, keyed by the service id. It is passed into every send and
    // stopped by release().
    _eventForwarder = new EventForwarder(_idService);
  }

  @Override
  public int getId() {
    return _idService;
  }

  public int getIdInstance() {
    return _getServiceInstanceId.apply(_idService);
  }

  private void ensureServiceIsAlive() {
    if (_dead) {
      throw new RuntimeException("release() was already called on this service. It is no longer usable");
    }
  }

  private void ensureTooladapterIsRunning() {
    try {
      _serviceProvider.ensureTooladapterRunning();
    } catch (Exception e) {
      getLogger().error(e.getMessage());
      // Only the message is kept, so the original exception's type and stack trace are not
      // propagated, apart from the error log line.
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public IMessage send(IMessage message, IListener listener) {

    // The dead check comes first, so a released service fails before contacting the tooladapter.
    ensureServiceIsAlive();
    ensureTooladapterIsRunning();

    // A fresh interaction per send. Recorded interactions let release() know which request ids are
    // outstanding.
    SendMessageInteraction sendMessage =
        new SendMessageInteraction(_tooladapterServiceMessages, _tooladapterServer, _serviceProvider);

    IMessage sendMessageResult =
        sendMessage.sendMessage(_getServiceInstanceId.apply(_idService), _eventForwarder, message, listener);

    // A null result becomes a Message built with id 1 and the request id. For request id 42 its
    // body is {"Error":"Failed to send request for request id: 42"}.
    if (sendMessageResult == null) {
      JSONObjectEx err = new JSONObjectEx();
      String sendFailedErrorMessage = new StringBuilder().append("Failed to send request for request id: ")
          .append(message.getRequestID()).toString();
      err.put("Error", sendFailedErrorMessage);
      return new Message(1, message.getRequestID(), err.toString());
    }
    // Only results with id 0 that have a listener are recorded. The null check guards against the
    // map already being cleared by release().
    if (sendMessageResult.getID() == 0 && (listener != null) && (_requestTolistenerMap != null)) {
      _requestTolistenerMap.put(message.getRequestID(), sendMessage);
    }
    return sendMessageResult;
  }

  @Override
  public IMessage send(IMessage message) {
    // Uses the listener from addListener, which may be null, in which case nothing is recorded.
    return send(message, _listener);
  }

  @Override
  public void addListener(IListener listener) {
    // A second call throws even when given the same listener.
    if (_listener != null) {
      throw new RuntimeException(
          "Can only call addListener() once per service. To associate a listener with a specfic request use IService.send(IMessage message, IListener listener)"
              + "and not addListener(IListener listener) followed by send(IMessage message).");
    }
    _listener = listener;
  }

  @Override
  public void release() {
    // Index 0 is normally getStackTrace and index 1 is release itself, so index 2 is logged as the
    // caller.
    final StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
    getLogger().info(new StringBuilder().append("release called by ").append(stacktrace[2].getClassName()).append(" : ")
        .append(stacktrace[2].getMethodName()).toString());

    if (getLogger().isDebugEnabled()) {
      getLogger().debug(new StringBuilder().append("release() called on ").append(this.toString()).toString());
    }

    _dead = true;
    _listener = null;
    if (_requestTolistenerMap != null) {
      if (_tooladapterServer != null) {
        // A copy of the key set is passed so the server gets its own set of request ids. The map
        // check means a second release() skips both the server release and the forwarder stop,
        // because the map is already null.
        _tooladapterServer.releaseRequests(_requestTolistenerMap.keySet().stream().collect(Collectors.toSet()));
      }
      if (_eventForwarder != null) {
        _eventForwarder.stop();
      }
    }
    _requestTolistenerMap = null;
  }

  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(TooladapterService.class);
  }

}
