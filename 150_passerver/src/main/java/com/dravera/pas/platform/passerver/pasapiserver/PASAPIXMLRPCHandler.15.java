package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
PASAPIXMLRPCHandler.java is responsible for handling external triggered
 * XML-RPC calls and forwarding them to the matching PAS API commands.
 */
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler{

    private static enum EOperation {INITIALIZE, START, INSPECT, STOP};

	private IPASAPIManager _pasAPIManager = null;


    public Map<String, Object> PAS_deleteBackup(String deviceName){

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand deleteBackupCommand = _pasAPIManager.findCommand("pas.server.api.offline.deleteBackup");
        if (deleteBackupCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Could not find pas.server.api.offline."
                    + "deleteBackup");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.deleteBackup");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceName", deviceName);

            deleteBackupCommand.initialise(paramData, _pasAPIManager);
            result = deleteBackupCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteBackup() - Finish.");
        return(result);

    } // PAS_deleteBackup

    /**
     *  Method sets the specified SNTP device on the default port 123.
     *
     * @param overloaded key of the SNTP device
     * @return Map containing the equivalent command result
     */
    public Map<String, Object> PAS_setSNTPDevice(String overloaded,
                                                  boolean doNotConfigurePCsAsClients,
                                                   boolean doNotConfigurePMIsAsClients) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("Key", overloaded);
        paramData.put("Port", 123);
        paramData.put("doNotConfigurePCsAsClients", doNotConfigurePCsAsClients);
        paramData.put("doNotConfigurePMIsAsClients", doNotConfigurePMIsAsClients);
        return executePASAPICommand("pas.server.api.offline.network.set.sntp", paramData);
    }

    /**
     *  Method sets the specified SNTP device on the given port.
     *
     * @param overloaded key of the SNTP device
     * @param port SNTP port
     * @return Map containing the equivalent command result
     */
    public Map<String, Object> PAS_setSNTPDevice(String overloaded,
                                                 int port,
                                                 boolean doNotConfigurePCsAsClients,
                                                 boolean doNotConfigurePMIsAsClients) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("Key", overloaded);
        paramData.put("Port", port);
        paramData.put("doNotConfigurePCsAsClients", doNotConfigurePCsAsClients);
        paramData.put("doNotConfigurePMIsAsClients", doNotConfigurePMIsAsClients);
        return executePASAPICommand("pas.server.api.offline.dynamic.network.set.sntp", paramData);
    }

    /**
     *  Method gets the SNTP server configuration.
     *
     * @return Map
     */
    public Map<String, Object> PAS_getSNTPServer() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.getSntpServer", paramData);
    }

    /**
     *  Method deletes the debug data on the input devices.
     *
     * @param deviceNames input List of device names
     * @return Map result map
     */
    public Map<String, Object> PAS_deleteDebugData(List<String> deviceNames) {

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand deleteDebugDataCommand = _pasAPIManager.findCommand("pas.server.api.offline.deleteDebugData");

        if (deleteDebugDataCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Could not find pas.server.api.offline."
                    + "deleteDebugData");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.deleteDebugData");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("deviceNames", deviceNames);

            deleteDebugDataCommand.initialise(paramData, _pasAPIManager);
            result = deleteDebugDataCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_deleteDebugData() - Finish.");
        return(result);
    }  // PAS_deleteDebugData

    /**
     * Method uploads the debug data of the given devices to the input destination folder.
     *
     * @param destinationPath output destination folder where the Debug data is transferred to
     * @param devices input List of the device names
     * @return Map result map
     */
    public Map<String, Object> PAS_uploadDebugData(String destinationPath,
                                                    List<String> devices){

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand uploadDebugDataCommand = _pasAPIManager.findCommand("pas.server.api.offline.uploadDebugData");

        if (uploadDebugDataCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Could not find pas.server.api.offline."
                    + "uploadDebugData");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.uploadDebugData");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            paramData.put("destinationPath", destinationPath);
            paramData.put("devices", devices);

            uploadDebugDataCommand.initialise(paramData, _pasAPIManager);
            result = uploadDebugDataCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_uploadDebugData() - Finish.");
        return(result);
    }  // PAS_uploadDebugData

    /**
     * Method gets the backup information of the project.
     *
     * @return Map containing the operation result plus the data in the specified format.
     */
    public Map<String, Object> PAS_getProjectBackupInformation() {

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Start.");

        Map<String, Object> result = null;

        IPASAPICommand getProjectBackupInformationCommand = _pasAPIManager.findCommand("pas.server.api.offline."
                + "getProjectBackupInformation");
        if (getProjectBackupInformationCommand == null) {
            Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Could not find pas."
                    + "server.api.offline.getProjectBackupInformation");
            result = new HashMap<String, Object>();
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Could not find pas.server.api.offline.getProjectBackupInformation");
        } else{
            Map<String, Object> paramData = new HashMap<String, Object>();
            getProjectBackupInformationCommand.initialise(paramData, _pasAPIManager);
            result = getProjectBackupInformationCommand.startCommand();
        }

        Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_getProjectBackupInformation() - Finish.");
        return(result);
    }  // PAS_getProjectBackupInformation

    /***
     * Implements the setShbCycleTime command
     * 
     * @param cycleTime
     * @return
     */
    public Map<String, Object> PAS_setShbCycleTime(String cycleTime) {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setShbCycleTime");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setShbCycleTime - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return(methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("shbCycleTime", cycleTime);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return result;
    }
    /***
     * Implements the setShbCycleTimeAuto command
     * 
     * @param isAuto
     * @return
     */
    public Map<String, Object> PAS_setShbCycleTimeAuto(boolean isAuto) {
        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setShbCycleTimeAuto");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setShbCycleTime - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return(methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("isAuto", isAuto);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return result;
    }

    
    /**
     * Implements the setMaxTransmissionDelayAuto command.
     *
     * @return a Map<String, Object> which provides information on the success or failure of the operation
     */
    public Map<String, Object> PAS_setMaxTransmissionDelayAuto() {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setMaxTransmissionDelay");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setMaxTransmissionDelay - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return (methodResult);
        }

        Map<String, Object> result = command.startCommand();
        return (result);
    }

    /**
     * Implements the setMaxTransmissionDelay command.
     *
     * @param maxTransDelayTime
     *            - the maximum transmission delay to be set
     * @return a Map<String, Object> which provides information on the success or failure of the operation
     */
    public Map<String, Object> PAS_setMaxTransmissionDelay(String maxTransDelayTime) {

        IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.setMaxTransmissionDelay");
        if (command == null) {
            String commandNotFound = "PASAPIXMLRPCHandler - PAS_setMaxTransmissionDelay - Could not find command.";
            Activator.getLogger().debug(commandNotFound);
            Map<String, Object> methodResult = new HashMap<String, Object>();
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", commandNotFound);
            return (methodResult);
        }

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("maxTransmissionDelay", maxTransDelayTime);
        command.initialise(paramData, _pasAPIManager);
        Map<String, Object> result = command.startCommand();
        return (result);
    }

    /***
     * Implements the getNamesOfAllDevicesInActiveProject command
     * 
     * @return
     */
    public Map<String, Object> PAS_getNamesOfAllDevicesInActiveProject() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.dynamic.getNamesOfAllDevicesInActiveProject", paramData);
    }
    /***
     * Implements the getPASConnectVersions command
     * 
     * @return
     */
    public Map<String, Object> PAS_getPASConnectVersions() {

        Map<String, Object> paramData = new HashMap<String, Object>();
        return executePASAPICommand("pas.server.api.offline.getPASConnectVersions", paramData);
    }
    /***
     * Creates a tracing rule
     * 
     * @param tracingRuleName
     * @param preTracingTime
     * @param postTracingTime
     * @param comment
     * @param storageOptionType
     * @param reservedAmount
     * @param recordingInterval
     * @param isSwitchedOn
     * @return
     */
    public Map<String, Object> PAS_createTracingRule(String tracingRuleName,
                                                        Integer preTracingTime,
                                                            Integer postTracingTime,
                                                                String comment,
                                                                    String storageOptionType,
                                                                        Integer reservedAmount,
                                                                            Integer recordingInterval,
                                                                                Boolean isSwitchedOn) {

        Map<String, Object> paramData = new HashMap<String, Object>();

         paramData.put("TracingRuleName", tracingRuleName);
         paramData.put("PreTracingTime", preTracingTime);
         paramData.put("PostTracingTime", postTracingTime);
         paramData.put("Comment", comment);
         paramData.put("StorageOptionType", storageOptionType);
         paramData.put("ReservedAmount", reservedAmount);
         paramData.put("RecordingInterval", recordingInterval);
         paramData.put("IsSwitchedOn", isSwitchedOn);

        return executePASAPICommand("pas.server.api.offline.dynamic.createTracingRule", paramData);
    }
    /***
     * updateTracingRuleSimpleFields
     * 
     * @param tracingRuleName
     * @param preTracingTime
     * @param postTracingTime
     * @param comment
     * @param storageOptionType
     * @param reservedAmount
     * @param recordingInterval
     * @param isSwitchedOn
     * @return
     */
    public Map<String, Object> PAS_updateTracingRuleSimpleFields(String tracingRuleName,
            Integer preTracingTime,
                Integer postTracingTime,
                    String comment,
                        String storageOptionType,
                            Integer reservedAmount,
                               Integer recordingInterval,
                                   Boolean isSwitchedOn) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("PreTracingTime", preTracingTime);
        paramData.put("PostTracingTime", postTracingTime);
        paramData.put("Comment", comment);
        paramData.put("StorageOptionType", storageOptionType);
        paramData.put("ReservedAmount", reservedAmount);
        paramData.put("RecordingInterval", recordingInterval);
        paramData.put("IsSwitchedOn", isSwitchedOn);

        return executePASAPICommand("pas.server.api.offline.dynamic.updateTracingRuleSimpleFields", paramData);
    }
    /***
     * addTracingRuleVariables
     * 
     * @param tracingRuleName
     * @param traceVariables
     * @return
     */
    public Map<String, Object> PAS_addTracingRuleVariables(String tracingRuleName, List<String> traceVariables) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("TraceVariables", traceVariables);

        return executePASAPICommand("pas.server.api.offline.addTracingRuleVariables", paramData);
    }
    /***
     * setTraceRuleCondition
     * 
     * @param tracingRuleName
     * @param isStartCondition
     * @param firstComparisonLeft
     * @param firstRightIsVar
     * @param firstComparisonRight
     * @param frstComparisonOperator
     * @param notCondition
     * @param complexOperator
     * @param secondComparisonLeft
     * @param secondRightIsVar
     * @param secondComparisonRight
     * @param secondComparisonOperator
     * @return
     */
    public Map<String, Object> PAS_setTraceRuleCondition(String tracingRuleName, Boolean isStartCondition,
            String firstComparisonLeft,
                Boolean firstRightIsVar,
                    String firstComparisonRight,
                        String frstComparisonOperator,
                            Boolean notCondition,
                                String complexOperator,
                                    String secondComparisonLeft,
                                        Boolean secondRightIsVar,
                                            String secondComparisonRight,
                                                String secondComparisonOperator) {

        Map<String, Object> paramData = new HashMap<String, Object>();

        paramData.put("TracingRuleName", tracingRuleName);
        paramData.put("IsStartCondition", isStartCondition);
        paramData.put("NotCondition", notCondition);
        paramData.put("ComplexOperator", complexOperator);
        paramData.put("FirstComparisonLeft", firstComparisonLeft);
        paramData.put("FirstRightIsVar", firstRightIsVar);
        paramData.put("FirstComparisonRight", firstComparisonRight);
        paramData.put("FirstComparisonOperator", frstComparisonOperator);
        paramData.put("SecondComparisonLeft", secondComparisonLeft);
        paramData.put("SecondRightIsVar", secondRightIsVar);
        paramData.put("SecondComparisonRight", secondComparisonRight);
        paramData.put("SecondComparisonOperator", secondComparisonOperator);

        return executePASAPICommand("pas.server.api.offline.setTracingRuleCondition", paramData);
    }
    /***
     * switchOnTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_switchOnTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.switch.on.config", paramData);
    }
    /***
     * switchOffTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_switchOffTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.switch.off.config", paramData);
    }
    /***
     * deleteTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_deleteTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.delete.config", paramData);
    }
    /***
     * deleteTraceLogs
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_deleteTraceLogs(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.delete.logs", paramData);
    }
    /***
     * downloadTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_downloadTraceConfig(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.trace.download.config", paramData);
    }
    /***
     * listTraceRulesStatus
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_listTraceRulesStatus(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.list.trace.rules.status", paramData);
    }
    /***
     * getTraceLogs
     * 
     * @param deviceName
     * @param isFsResource
     * @param localRootDestDir
     * @param traceRuleNames
     * @param startDate
     * @param endDate
     * @return
     */
    public Map<String, Object> PAS_getTraceLogs(String deviceName, Boolean isFsResource, String localRootDestDir, List<String> traceRuleNames, String startDate, String endDate) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("LocalRootDestDir", localRootDestDir);
        paramData.put("TraceRuleNames", traceRuleNames);
        paramData.put("TraceStartDate", startDate);
        paramData.put("TraceEndDate", endDate);
        return executePASAPICommand("pas.server.api.online.resource.traces.upload.selected", paramData);
    }
    /***
     * uploadTraceConfig
     * 
     * @param deviceName
     * @param isFsResource
     * @param localDestDir
     * @return
     */
    public Map<String, Object> PAS_uploadTraceConfig(String deviceName, Boolean isFsResource, String localDestDir) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("LocalDestDir", localDestDir);
        return executePASAPICommand("pas.server.api.online.traces.upload.traceconfig", paramData);
    }
    
    /***
     * traceOnlineLoggerTest
     * 
     * @param deviceName
     * @param isFsResource
     * @return
     */
    public Map<String, Object> PAS_traceOnlineLoggerTest(String deviceName, Boolean isFsResource) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        return executePASAPICommand("pas.server.api.online.logger.test", paramData);
    }
    /***
     * traceListFolderContents
     * 
     * @param deviceName
     * @param isFsResource
     * @param relFolPath
     * @return
     */
    public Map<String, Object> PAS_traceListFolderContents(String deviceName, Boolean isFsResource, String relFolPath) {

        Map<String, Object> paramData = new HashMap<String, Object>();
        paramData.put("DeviceName", deviceName);
        paramData.put("IsFSResource", isFsResource);
        paramData.put("RelFolPath", relFolPath);
        return executePASAPICommand("pas.server.api.online.trace.list.folder.contents", paramData);
    }

    /**
     *	Deployment task priorities.
     */
    public enum DeploymentTaskPriority { LOW, HIGH, MEDIUM };

    /**
     * Class for deployment description
     * (header and record).
     */
    public static class DeploymentDescription {
        public String item;
        /** Device names. */
        public String deviceName[] = new String[2];
        /** Task priorities. */
        public DeploymentTaskPriority priority[] = new DeploymentTaskPriority[2];
        /** Exclusive flags. */
        public boolean exclusive[] = new boolean[2];
        /** Cycle times. */
        public int cycleTime[] = new int[2];
        /** Task names. */
        public String taskName[] = new String [2];
    } // DeploymentDescription

}
