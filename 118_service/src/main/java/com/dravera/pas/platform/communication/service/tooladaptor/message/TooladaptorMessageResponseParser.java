/*
 * Static helpers that each pull one field out of a tooladapter reply. Methods taking a String
 * parse it afresh, so reading several fields re-parses the text each time. The wait-for-message
 * helpers take an already-parsed JSONObject instead. A missing key or wrong type raises
 * JSONException, except in getRuntimeAliveResult and getUninitResult, which map a missing or null
 * "data" to a default.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.message;

import org.json.JSONException;
import org.json.JSONObject;

public class TooladaptorMessageResponseParser {
  public static int getCallID(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    // org.json's getInt also accepts numeric strings, so a reply echoing the string id "7" reads
    // as 7. A non-numeric id throws.
    int id = reponse.getInt(TooladaptorMessages.ID);
    return id;
  }

  public static int getServiceInstanceID(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    // In this reply "data" is itself the integer, unlike send-message replies where "data" is an
    // object.
    int serviceInstanceId = reponse.getInt(TooladaptorMessages.DATA);
    return serviceInstanceId;
  }

  public static boolean getRuntimeAliveResult(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    // isNull is true for both a missing key and JSON null. So data 0 gives true, data 1 gives
    // false, and an absent or null data gives false. A non-numeric data throws.
    boolean runtimeAlive = reponse.isNull(TooladaptorMessages.DATA) ? false
        : reponse.getInt(TooladaptorMessages.DATA) == 0;
    return runtimeAlive;
  }

  public static int getSendMessageResult(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    // Send-message replies nest result, request_id and error_message inside the "data" object. The
    // three send-message getters all read from there.
    JSONObject data = reponse.getJSONObject(TooladaptorMessages.DATA);
    int response = data.getInt(TooladaptorMessages.RESULT);
    return response;
  }

  public static int getSendMessageRequestId(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    JSONObject data = reponse.getJSONObject(TooladaptorMessages.DATA);
    int requestId = data.getInt(TooladaptorMessages.REQUEST_ID);
    return requestId;
  }

  public static String getSendMessageError(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    JSONObject data = reponse.getJSONObject(TooladaptorMessages.DATA);
    String error = data.getString(TooladaptorMessages.ERROR_MESSAGE);
    return error;
  }

  public static boolean hasWaitForMessageRequestId(JSONObject response) throws JSONException {
    // Reads the key "u32RequestId", which is not the "request_id" key used in send-message
    // replies.
    return response.has(TooladaptorMessages.U32_REQUEST_ID);
  }

  public static int getWaitForMessageResponseId(JSONObject json) throws JSONException {
    // Uses the capitalised key "Id", which differs from the envelope's "id" only by case.
    int responseId = json.getInt(TooladaptorMessages.IID);
    return responseId;
  }

  public static int getWaitForMessageRequestId(JSONObject json) throws JSONException {
    int requestId = json.getInt(TooladaptorMessages.U32_REQUEST_ID);
    return requestId;
  }

  public static String getWaitForMessageParameters(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    String parameters = reponse.getString(TooladaptorMessages.PARAMETERS);
    return parameters;
  }

  public static String getResponseType(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    String type = reponse.getString(TooladaptorMessages.TYPE);
    return type;
  }

  public static String getExceptionMessage(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    String exception = reponse.getString(TooladaptorMessages.DATA);
    return exception;
  }

  public static int getUninitResult(String json) throws JSONException {
    JSONObject reponse = new JSONObject(json);
    // Returns -1 when data is missing or null, otherwise the integer. For example, {"data":0}
    // gives 0 and {"data":null} gives -1.
    int response = reponse.isNull(TooladaptorMessages.DATA) ? -1 : reponse.getInt(TooladaptorMessages.DATA);
    return response;
  }
}
