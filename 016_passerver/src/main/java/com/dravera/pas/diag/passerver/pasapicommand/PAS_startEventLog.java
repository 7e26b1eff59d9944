package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.IEventLogListener;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class implements the EventLog command of PAS
 * API. The command subscribes to the EventLog of the
 * active project and returns the received entries
 * as a list of maps.
 */

public class PAS_startEventLog extends BasePASAPICommand {
  
  @Override
  public String getCommandNamespace() {
    // The API server dispatches requests to this command by this namespace string.
    return "pas.server.api.online.eventlog";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    Activator.getLogger().debug("Start PAS_startEventLog :: inspectCommand () method.");
    
    HashMap<String, Object> methodResult = new HashMap<String, Object>();

    // The event log is only read if the local runtime could be synced. A false result means
    // another online action holds the runtime.
    if (ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
      methodResult.put("MethodResult",  Boolean.TRUE);
      methodResult.put("MethodMessage", "");
      
      List<Map<String, Object>> arrayGeneralisedEventLog = null;
      arrayGeneralisedEventLog = getSubscribedEventLogEvents();
      
      methodResult.put("ListOfLogEvents", arrayGeneralisedEventLog);
      
      // This puts the same TRUE value as above again. Callers see only one value under the key.
      methodResult.put("MethodResult", new Boolean(Boolean.TRUE));
    }
    else {
      methodResult.put("MethodResult",  Boolean.FALSE);
      methodResult.put("MethodMessage", "Cannot perform the online action. Another online action is being performed.");
    }
    
    Activator.getLogger().debug("End PAS_startEventLog :: inspectCommand () method.");
    return methodResult;
  }

  private Map<String, Object> eventLogToMap(EventLogEntry e) {
    Map<String, Object> generalisedEventLog = new HashMap<String, Object>();
    
    // Add index/id of event    
    int eventIndex = e.getElementId();
    generalisedEventLog.put("EventLogIndex", eventIndex);
    
    // Add priority of event as number
    int priorityNumber = e.getPriorityNumber(); // used to get priority as number e. g. 1
    generalisedEventLog.put("EventLogPriorityNo", priorityNumber);
    
    // Add priority of event as string
    generalisedEventLog.put("EventLogPriority", e.getPriority());
    
    // Add description text of event (if there's any)
    generalisedEventLog.put("EventLogDescription", e.getElementText());
    
    // Add scope of event as string & number
    int scopeNumber = e.getScopeNumber();
    generalisedEventLog.put("EventLogScopeNumber", scopeNumber);
    generalisedEventLog.put("EventLogScopeText", e.getScopeText());
    
    
    // Add date and time converted to local time
    String timestamp = e.getDateTime();
    // The timestamp key is only added when the entry has a time. Consumers must allow for
    // "EventLogTimestamp" being absent.
    if (timestamp != null) {
      String convertedString = 
        LocalDateTimeConverter.instance().convertToLocalTime(timestamp);
      
      generalisedEventLog.put("EventLogTimestamp", convertedString);
    }
    
    // Add did of event 
    generalisedEventLog.put("EventLogDid", e.getDidHRN());
    
    // Add state of event
    int stateNumber = e.getStateNumber();
    generalisedEventLog.put("EventLogStateNumber", stateNumber);
    generalisedEventLog.put("EventLogStateText", e.getStateText());

    // Add parameters of event
    generalisedEventLog.put("EventLogParameters", e.getParameters());

    // Add location data containing device and physical data
    generalisedEventLog.put("EventLogLocation:Address", e.getLocationData().getPhysicalLocation());
    // Each location field is read through getLocationData() without a null check. An entry without
    // location data fails here.
    generalisedEventLog.put("EventLogLocation:EquipmentId", e.getLocationData().getEquipmentId());
    generalisedEventLog.put("EventLogLocation:Location:DeviceName", e.getLocationData().getDeviceName());
    generalisedEventLog.put("EventLogLocation:Description", e.getLocationData().getLocation());

    // Severity is not provided by the entry
    generalisedEventLog.put("EventLogSeverity", "Unknown");
    generalisedEventLog.put("EventLogSSPID", e.getSspId());
    
    return generalisedEventLog;
  }
  
  
  private List<Map<String, Object>> getSubscribedEventLogEvents() {
    
    List<Map<String, Object>> arrayGeneralisedEventLog = new ArrayList<Map<String, Object>>();

    
    // A fresh service is created on each call, so its listener and the entries it gathers belong
    // to this call alone.
    final EventLogServiceImpl eventLogService = new EventLogServiceImpl();
    
    // Create object to realize a wait() and notify() 
    final Object eventLogLock = new Object();
    
    // Create EventLog subscription listener
    final IEventLogListener eventLogListener = 
      new IEventLogListener() {
        @Override
        public void messagesReceived() {
          synchronized (eventLogLock) {
            // Only one thread waits on this lock, so notify() is enough to wake it. The call has
            // to be inside the synchronized block or it throws IllegalMonitorStateException.
            eventLogLock.notify();
          }
        }
    };
    
    eventLogService.addEventLogListener(eventLogListener);
    
    // Fill dsr information into string
    StringBuilder destinationName = new StringBuilder()
        .append("prj::").append(getActiveProjectName())
        .append(".entity:").append(RuntimeUtils.getLocalDeviceName())
        .append(".myDsrv");
    
    // Subscribe to the EventLog of the local device
    eventLogService.subscribe(destinationName.toString(), Integer.MAX_VALUE);

    // Wait until all outstanding events have been received
    while (eventLogService.hasOutstandingEvents()) {
      try {
        synchronized (eventLogLock) {
          // The check is repeated under the lock before waiting, so a notify that arrives between
          // the loop check and the wait is not lost. Each new batch wakes the thread
          // and the check runs again.
          if (eventLogService.hasOutstandingEvents()) {
            eventLogLock.wait();
          }
        }
      } 
      catch (InterruptedException e) {
        // The interrupt is rethrown unchecked and unsubscribe() is never reached, so the
        // subscription made above stays open on this path.
        throw new RuntimeException(e);
      }
    }
    
    Collection<EventLogEntry> eventLogList = eventLogService.getLogEvents();
    
    for (EventLogEntry e : eventLogList) {
      arrayGeneralisedEventLog.add(eventLogToMap(e));
    }
    
    // The entries are already copied into maps, so the subscription is no longer needed once the
    // loop ends.
    eventLogService.unsubscribe();
    
    return arrayGeneralisedEventLog;
  }
  
  /**
   * Retrieve name of active Project which is used
   * to identify the needed eventlog source.
   * 
   * @return name of the active project, or null if there is none
   */
  private static String getActiveProjectName() {
    // This stays null when there is no project manager or no active project. The destination name
    // then contains the text "null".
    String projectName = null;

      IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
      if (pManager != null) {
        Project project = pManager.getActiveProject();
        if (project != null) {
          projectName = project.getName();
        }
      }
    
    return projectName;
  }
}
