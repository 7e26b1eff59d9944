/*
 * Constants for the event-log service used by DiagnosticsAccessImproved: a service id, request
 * message ids, response event ids, and the JSON key names for request parameters, response fields
 * and the fields of each returned log event. The request side builds its parameter object from the
 * PARAM_EVENTLOG_GET_LOG_EVENTS_* keys, and the receive side reads the response total, the event
 * list and then each per-event key. Several constants share one string value, so these keys act as
 * aliases for the same wire field.
 */
package com.dravera.pas.platform.uai.logic.communication.diagnosticInfo;

public class DiagnosticsAccessMessages {

    /**
     * Service id passed to ServiceProvider.getService to obtain the service that requests are sent
     * through.
     */
    public static final int ID_SERVICE =
        6;

    /**
     * Request message ids, numbered separately from the EVENT_* response ids below, so equal
     * numbers in the two groups do not clash.
     */
    public static final int MSG_SUBSCRIBE =
        1;

    public static final String PARAM_EVENTLOG_SUBSCRIBE_DESTINATION_NAME =
        "para_destinationName";

    public static final String PARAM_EVENTLOG_SUBSCRIBE_NUMBER_OF_ELEMENTS =
        "para_numberOfElements";

    public static final int MSG_UNSUBSCRIBE =
        2;

    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_DESTINATION_NAME =
        "para_destinationName";

    public static final int MSG_GET_LOG_EVENTS =
        3;
    /**
     * The request value is built as "prj::" + project name + ".entity:" + UAIConstants.myPC +
     * ".myDsrv"; for project "P" that yields "prj::P.entity:<myPC>.myDsrv".
     */
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_DESTINATION_NAME =
        "para_destinationName";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_ORIGIN =
        "para_seekOrigin";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_ABSOLUTE_SEEK_IDENTIFIER =
        "para_absoluteSeekIdentifier"; // a seek identity value
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_OFFSET =
        "para_seekOffset"; // offset to seek
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_NUMBER_OF_ELEMENTS =
        "para_numberOfElements"; // the number of log events to retrieve

    // Events
    public static final int EVENT_EVENTLOG_SUBSCRIBE_RESP =
        1;
    public static final String PARAM_EVENTLOG_SUBSCRIBE_RESP_DESTINATION =
        "para_resp_destination";
    public static final String PARAM_EVENTLOG_SUBSCRIBE_RESP_STATUS =
        "para_resp_status";

    public static final int EVENT_EVENTLOG_UNSUBSCRIBE_RESP =
        2;
    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_RESP_DESTINATION =
        "para_resp_destination";
    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_RESP_STATUS =
        "para_resp_status";

    public static final int EVENT_EVENTLOG_GET_LOG_EVENTS_RESP =
        3;
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_DESTINATION =
        "para_resp_destination";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_STATUS =
        "para_resp_status";
    /**
     * Read with getString and then Long.parseLong, so the value must be a decimal long carried as
     * a string or number.
     */
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_TOTAL_NUMBER_OF_ELEMENTS =
        "para_resp_totalNumberOfElements";
    /**
     * When this key is absent or JSON null, isNull is true and no entries are added, though the
     * total is still taken.
     */
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST =
        "para_resp_eventList";

    public static final int EVENT_EVENTLOG_NOTIFY_RESP =
        4;
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_DESTINATION =
        "para_resp_destination";
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_STATUS =
        "para_resp_status";
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_TOTAL_NUMBER_OF_ELEMENTS =
        "para_resp_totalNumberOfElements";
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_EVENT_LIST =
        "para_resp_eventList";

    /**
     * Removed from each event key with String.replace to form the element name; keys such as "Id"
     * do not contain it, so the names stay equal to the keys.
     */
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT =
        "para_resp_eventListElement";
    /**
     * Each per-event key is read with getString; a missing key logs the JSONException and leaves
     * that element without a value, but the element is still added.
     */
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ID =
        "Id";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_DATE_TIME =
        "DateTime";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_TEXT =
        "PriorTxt";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY =
        "Prior";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_NUMBER =
        "PriorNumb";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_TEXT =
        "Txt";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_HRN_DID =
        "HRNDID";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_NUMBER =
        "ScopeNumb";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_TEXT =
        "ScopeTxt";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_NUMBER =
        "StateNumb";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_TEXT =
        "StateTxt";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PARAMETERS =
        "Params";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_ADDRESS =
        "LocatAddr";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DEVICE_NAME =
        "LocatDevName";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_EQUIPMENT_ID =
        "LocatEquipmId";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DESCRIPTION =
        "LocatDesc";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ITEM_ID =
        "ItemID";

}
