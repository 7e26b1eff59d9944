/*
 * Numeric IDs for PLC functions and events, each followed by the string keys of its parameters.
 * The IDs are unique only within their own group: ID_SERVICE, MSG_START and EVENT_STOP_RESPONSE
 * all equal 2, so a number alone does not tell which kind of message it is.
 */
package com.dravera.pas.device.plc;

/** Constants defining PLC messages and parameters
 */
public class PlcMessages {

   /*
    * PLC Functions
    */
   
   public static final int ID_SERVICE = 2;
   
   // MSG_INIT
   public static final int MSG_INIT = 1;
   /**
    * The value of a key here is the literal parameter name, so changing it changes what gets
    * matched.
    */
   public static final String PARAM_INIT_DEVICE_NAME = "deviceName"; 
   

   // MSG_START
   public static final int MSG_START = 2;
   /**
    * The START and STOP groups use the same strings, "projectName", "plcName" and "taskNumbers",
    * so the message ID, not the key, tells the two requests apart.
    */
   public static final String PARAM_START_PROJECT_NAME = "projectName";
   public static final String PARAM_START_PLC_NAME="plcName";
   public static final String PARAM_START_TASK_NUMBERS="taskNumbers";
   // MSG_STOP
   public static final int MSG_STOP = 3;
   public static final String PARAM_STOP_PROJECT_NAME = "projectName";
   public static final String PARAM_STOP_PLC_NAME="plcName";
   public static final String PARAM_STOP_TASK_NUMBERS="taskNumbers";
   
   // MSG_SET_TO_FACTORY_DEFAULT
   public static final int MSG_SET_TO_FACTORY_DEFAULT = 4;
   public static final String PARAM_SET_TO_FACTORY_DEFAULT_PROJECT_NAME = "projectName";
   public static final String PARAM_SET_TO_FACTORY_DEFAULT_PLC_NAME = "plcName";
   /*
    * PLC Events
    */
   
   // EVENT_START_RESPONSE
   public static final int EVENT_START_RESPONSE = 1;
   /**
    * Each response event reuses the key "status"; the event ID says which request it answers.
    */
   public static final String PARAM_START_RESPONSE_STATUS = "status";
   public static final String PARAM_START_RESPONSE_TASK_NUMBERS="taskNumbers";
   // EVENT_STOP_RESPONSE
   public static final int EVENT_STOP_RESPONSE = 2;
   public static final String PARAM_STOP_RESPONSE_STATUS = "status";
   public static final String PARAM_STOP_RESPONSE_TASK_NUMBERS="taskNumbers";
   // EVENT_SET_TO_FACTORY_DEFAULT_RESPONSE
   public static final int EVENT_SET_TO_FACTORY_DEFAULT_RESPONSE = 3;
   public static final String PARAM_SET_TO_FACTORY_DEFAULT_RESPONSE_STATUS = "status";

}
