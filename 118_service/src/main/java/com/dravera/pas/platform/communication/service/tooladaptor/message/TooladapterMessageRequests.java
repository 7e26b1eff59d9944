/*
 * Builds the JSON request strings sent to the tooladapter, using org.json's JSONStringer. Each
 * request is an envelope: an "id" holding the caller's callId, a "type" ("call", "create" or
 * "shutdown") and a "data" object. For call and create requests, "data" carries the tooladapter
 * instance id from the supplier and a "parameter" object, and call requests also name a "method".
 * Key names and fixed values come from TooladaptorMessages. The only shared state is the supplier,
 * so the methods can be called in any order. The shutdown request is the only one that never reads
 * the supplier.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.message;

import com.dravera.pas.platform.communication.service.IMessage;

import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONStringer;

public class TooladapterMessageRequests {
  /**
   * Queried on every build, so each request carries the instance id current at that moment rather
   * than at construction. If the supplier returns null, the toString() call on it throws
   * NullPointerException.
   */
  Supplier<Integer> _getInstanceId;

  public TooladapterMessageRequests(Supplier<Integer> getInstanceId) {
    _getInstanceId = getInstanceId;
  }
  /*@formatter:off*/
  public String createGetServiceInstanceIdRequest(String callId, int idService) throws JSONException {
    // Example with callId "7", instance 3 and idService 12:
    // {"id":"7","type":"call","data":{"method":"vGetServiceInstanceId","instance":"3","parameter":{"service_id":12,"entity_name":"pas_devname"}}}.
    // The id and the instance become JSON strings, while the service id stays a number.
    // JSONStringer keeps keys in the order written and throws JSONException on a null key or
    // unbalanced nesting.
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.GetServiceInstanceId)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
              .key(TooladaptorMessages.SERVICE_ID).value(idService)
              .key(TooladaptorMessages.ENTITY_NAME).value(TooladaptorMessages.PAS_DEVNAME)
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * serviceInstanceId is the target service instance supplied by the caller, which is separate
   * from the tooladapter "instance". The message's id, request id and contents are copied into
   * "parameter" under message_id, request_id and json_message.
   */
  public String createSendMessageRequest(String callId, IMessage message, int serviceInstanceId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.SENDMESSAGE)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
              .key(TooladaptorMessages.SERVICE_INSTANCE_ID).value(serviceInstanceId)
              .key(TooladaptorMessages.MESSAGE_ID).value(message.getID())
              .key(TooladaptorMessages.REQUEST_ID).value(message.getRequestID())
              .key(TooladaptorMessages.JSON_MESSAGE).value(message.getContents())
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * Uses type "create" with no "method" key. The relative config path is sent as a string, and
   * JSONStringer escapes each backslash again in the output.
   */
  public String createCreateTooladapterInstanceMessageRequest(String callId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CREATE)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
              .key(TooladaptorMessages.ENTITY_NAME).value(TooladaptorMessages.PAS_DEVNAME)
              .key(TooladaptorMessages.RELATIVE_CONFIG_FILE_PATH).value(TooladaptorMessages.TA_DM_STARTUPFILES_PATH)
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * The runtime-alive query carries only the entity name as its parameter. Its reply is read by
   * TooladaptorMessageResponseParser.getRuntimeAliveResult.
   */
  public String createCheckRuntimeAliveMessageRequest(String callId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.CHECKRUNTIMEALIVE)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
              .key(TooladaptorMessages.ENTITY_NAME).value(TooladaptorMessages.PAS_DEVNAME)
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * An empty "parameter" object is still emitted, so every call request has the same shape. The
   * reply is read by getUninitResult.
   */
  public String createUninitTooladapterMessageRequest(String callId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.UNINITTOOLADAPTERSYSTEM)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  public String createReleaseTooladapterMessageRequest(String callId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.TOOLADAPTERRELEASE)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
            .key(TooladaptorMessages.ENTITY_NAME).value(TooladaptorMessages.PAS_DEVNAME)
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * The service instance id goes under the "service_id" key, not the "instance_id" key that the
   * send-message request uses.
   */
  public String createReleaseServiceMessageRequest(String callId, int serviceInstanceId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.CALL)
        .key(TooladaptorMessages.DATA).object()
            .key(TooladaptorMessages.METHOD).value(TooladaptorMessages.SERVICERELEASE)
            .key(TooladaptorMessages.INSTANCE).value(_getInstanceId.get().toString())
            .key(TooladaptorMessages.PARAMETER).object()
            .key(TooladaptorMessages.SERVICE_ID).value(serviceInstanceId)
            .endObject()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }

  /**
   * The data object is empty, with no method, instance or parameter, so the instance supplier is
   * not consulted.
   */
  public String createShutdownTooladapterMessageRequest(String callId) throws JSONException {
    String jsonMessage = new JSONStringer().object()
        .key(TooladaptorMessages.ID).value(callId)
        .key(TooladaptorMessages.TYPE).value(TooladaptorMessages.SHUTDOWN)
        .key(TooladaptorMessages.DATA).object()
        .endObject()
    .endObject().toString();
    return jsonMessage;
  }
  /*@formatter:on*/
}
