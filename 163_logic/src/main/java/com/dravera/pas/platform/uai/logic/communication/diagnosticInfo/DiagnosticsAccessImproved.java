package com.dravera.pas.platform.uai.logic.communication.diagnosticInfo;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DiagnosticsAccess to get the diagnostics of the DSrv.
 */
public class DiagnosticsAccessImproved implements IListener {

    private static Logger logger = null;

    private ArrayList<Group> _diagnosticLogs = new ArrayList<Group>();

    @SuppressWarnings("unused")
    private boolean _eventsRemaining = false;

    @SuppressWarnings("unused")
    private int _currentCount = 0;

    private String _projectName;

    private long _totalDiagnostics = 0;

    private boolean _eventReceived;

    /**
     * Initialises the DiagnosticsAccess object with the collection list where the result can be added to.
     * 
     * @param diagnosticLogs
     *            array list of entries where the result will be added to.
     */
    public DiagnosticsAccessImproved(ArrayList<Group> diagnosticLogs) {
        _diagnosticLogs = diagnosticLogs;
    }

    /**
     * Get the logger object.
     * 
     * @return A logger instance used
     */
    private static Logger getLogger() {
        // Created on first use and kept in the static field, so later calls reuse the same logger
        // instance.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(DiagnosticsAccessImproved.class);
        }
        return logger;
    }

    /**
     * Send a Get Diagnostics message to a connected safety control.
     * 
     * @param projectName
     *            The project scope to search
     * @param seekOrigin
     *            the seek origin
     * @param seekIdentifier
     *            a seek identity value
     * @param seekOffet
     *            offset to seek
     * @param numberOfElems
     *            the number of log events to retrieve
     * @return the total amount of events for the project and not for the number of events retrieved when
     *         numberOfElems is set.
     * @throws InterruptedException
     *             an exception to the thread
     */
    public long populateDiagnosticsAndReturnTotalNumber(String projectName, int seekOrigin, int seekIdentifier,
        long seekOffet, int numberOfElems) throws InterruptedException {
        // Cleared before sending so that waitForEvent only stops early on a reply to this request,
        // not to an earlier one.
        _eventReceived = false;
        _projectName =
            projectName;
        IService service = ServiceProvider.getInstance().getService(
            DiagnosticsAccessMessages.ID_SERVICE);
        JSONStringerEx params =
            new JSONStringerEx();
        params.object()
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_DESTINATION_NAME)
            .value(
                new StringBuilder("prj::").append(projectName).append(".entity").append(":").append(
                    UAIConstants.myPC).append(".myDsrv").toString())
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_ORIGIN).value(
                seekOrigin).key(
                DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_ABSOLUTE_SEEK_IDENTIFIER)
            .value(seekIdentifier).key(
                DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_OFFSET).value(
                seekOffet).key(
                DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_NUMBER_OF_ELEMENTS)
            .value(numberOfElems).endObject();
        IMessage msgRet =
            service.send(new Message(DiagnosticsAccessMessages.MSG_GET_LOG_EVENTS, params), this);
        // An ID of 0 is taken as a successful send; any other ID skips the wait and returns the
        // total left by an earlier call.
        if (msgRet.getID() == 0) {

            if (getLogger().isTraceEnabled()) {
                getLogger().trace(
                    new StringBuilder("Diagnostics: Messge was OK! : ").append(msgRet.getID()).toString());
            }
            // Blocks until receive sets _eventReceived or the timeout passes; either way the total
            // returned afterwards is whatever receive last stored.
            waitForEvent();
            service.release();

        } else {

            if (getLogger().isTraceEnabled()) {
                getLogger().trace(
                    new StringBuilder("Diagnostics: Message was not OK! : ").append(msgRet.getID()).toString());
            }

        }
        return _totalDiagnostics;
    }

    /**
     * Wait until the event has been received.
     * 
     * @throws InterruptedException
     *             the exception to interrupt the thread
     */
    private void waitForEvent()
        throws InterruptedException {
        long timeOut =
            10000;
        long pollInterval =
            1000;
        // Polls once a second and gives up after about eleven sleeps (elapsed 0 to 10000
        // inclusive), so a missing reply delays the caller by roughly 11 seconds, never longer.
        for (long timeElapsed = 0; !_eventReceived && timeElapsed <= timeOut; timeElapsed += pollInterval) {
            Thread.sleep(pollInterval);
        }
    }

    /**
     * Called when a message is received and writes up all income log events.
     * 
     * @param message
     *            the massage received
     */
    @SuppressWarnings("unchecked")
    public void receive(IMessage message) {

        // A copy of the contents with a closing brace appended if missing, used for both the
        // validity parse and the message parse below.
        String hack = message.getContents();

        if (!hack.endsWith("}")) {
            hack =
                new StringBuilder(hack).append("}").toString();
        }

        try {
            // check for valid JSON
            JSONObject parsedText = new JSONObject(hack);
            parsedText.names();

            // parse the received message
            JSONObject jsonMessage =
                new JSONObject(hack);

            // The total is read as a string and parsed, so a missing key throws JSONException and
            // a non-numeric value throws NumberFormatException, which the catch below does not
            // handle.
            String eventTotal =
                jsonMessage.getString(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_TOTAL_NUMBER_OF_ELEMENTS);
            _totalDiagnostics =
                Long.parseLong(eventTotal);

            System.out.println(new StringBuilder(

                "Total event count is ").append(_totalDiagnostics).toString());

            // A null or absent event list adds nothing to the list, but the flag below is still
            // set, so the wait ends with only the total updated.
            if (!jsonMessage.isNull(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST)) {

                JSONArray logEvents =
                    jsonMessage.getJSONArray(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST);

                int numberOfReturnedEvents =
                    logEvents.length();

                JSONObject jsonEvent =
                    null;
                Group logEntry =
                    null;

                for (int i =
                    0; i < numberOfReturnedEvents; i++) {

                    // Each parsed event is appended to the caller's list, so repeated calls
                    // accumulate entries rather than replacing them.
                    jsonEvent =
                        (JSONObject) logEvents.getJSONObject(i);

                    // create an entry for each field name assign value
                    logEntry =
                        processJSONObject(jsonEvent);

                    // add to data list
                    _diagnosticLogs.add(logEntry);

                } // event for

                // completed all events
                _eventReceived =
                    true;
            }

            // finished adding to data structure
            _eventReceived =
                true;

        }

        catch (JSONException jsonEx) {

            // On any JSON error _eventReceived stays false, so the caller waits for the full
            // timeout.
            ExceptionLogger.logException(jsonEx);
            jsonEx.printStackTrace();

        }
    }

    /**
     * Process a single logEvent.
     * 
     * @param logEvent
     *            the event passed in as a JSONObject
     * @return the group normalized entries with title and value
     */
    @SuppressWarnings("unchecked")
    private Group processJSONObject(JSONObject logEvent) {

        // The order of these tags sets the order of Elements in each Group.
        final String[] diagTags = new String[] {
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ID,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_DATE_TIME,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_TEXT,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_NUMBER,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_TEXT,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_HRN_DID,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_NUMBER,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_TEXT,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_NUMBER,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_TEXT,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PARAMETERS,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_ADDRESS,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DEVICE_NAME,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_EQUIPMENT_ID,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DESCRIPTION,
                                                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ITEM_ID };

        ModelFactory factory =
            new ModelFactoryImpl();
        Group logEntry =
            factory.createGroup();
        logEntry.setElements(new ArrayList<Element>());

        for (int i =
            0; i < diagTags.length; i++) {

            Element logItem =
                factory.createElement();

            // creates the diagnostics entries
            logItem.setName(diagTags[i].replace(
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT, ""));

            try {
                // A missing key is logged and the Element is still added with no value set, so
                // every Group has one Element per tag.
                logItem.setValue(logEvent.getString(diagTags[i]));

            } catch (JSONException e) {

                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
            logEntry.getElements().add(logItem);
        }
        return logEntry;
    }
}
