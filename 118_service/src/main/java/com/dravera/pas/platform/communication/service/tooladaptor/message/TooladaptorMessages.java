/*
 * Constants shared by the request builder and the response parser: JSON key names, fixed parameter
 * values, envelope type values, and the method names sent in data.method. Keys are matched
 * case-sensitively, so pairs that differ only in case refer to different fields.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.message;

public interface TooladaptorMessages {
  /* @formatter:off */
  public static final String ID = "id";
  /**
   * Differs from ID only by case, and is read from wait-for-message objects.
   */
  public static final String IID = "Id";
  public static final String TYPE = "type";
  public static final String DATA = "data";
  public static final String METHOD = "method";
  public static final String INSTANCE = "instance";
  public static final String PARAMETER = "parameter";
  public static final String ENTITY_NAME = "entity_name";
  public static final String RELATIVE_CONFIG_FILE_PATH ="relative_config_file_path";
  public static final String SERVICE_ID = "service_id";
  /**
   * The send-message parameter key for the target service instance is "instance_id". It is
   * distinct from INSTANCE, which holds the tooladapter instance.
   */
  public static final String SERVICE_INSTANCE_ID = "instance_id";
  public static final String MESSAGE_ID = "message_id";
  public static final String REQUEST_ID = "request_id";
  public static final String RESULT = "result";
  public static final String ERROR_MESSAGE  ="error_message";
  public static final String JSON_MESSAGE = "json_message";
  public static final String PARAMETERS = "parameters";
  /**
   * The request id key inside wait-for-message objects, whereas REQUEST_ID is used in send-message
   * data.
   */
  public static final String U32_REQUEST_ID = "u32RequestId";
  public static final String TOOLADAPTER = "tooladapter";

  public static final String PAS_DEVNAME = "pas_devname";
  /**
   * The Java literal yields single backslashes, and JSONStringer escapes them again when the value
   * is written.
   */
  public static final String TA_DM_STARTUPFILES_PATH = "\\cfg\\TA_DM_StartupFiles.cfg";

  public static final String CALL ="call";
  public static final String CREATE ="create";
  public static final String SHUTDOWN ="shutdown";
  public static final String RELEASE = "release";
  public static final String REPONSE = "response";
  public static final String EXCEPTION = "exception";

  /**
   * These strings are sent verbatim as data.method. Renaming a constant leaves the wire format
   * unchanged, but editing a string value changes what is sent.
   */
  public static final String GetServiceInstanceId = "vGetServiceInstanceId";
  public static final String SERVICERELEASE = "vServiceRelease";

  public static final String SENDMESSAGE = "vSendMessage";

  public static final String TOOLADAPTERRELEASE = "eTooladapterRelease";
  public static final String UNINITTOOLADAPTERSYSTEM = "eUninitToolAdapterSystem";
  public static final String CHECKRUNTIMEALIVE = "eCheckRuntimeAlive";

}
