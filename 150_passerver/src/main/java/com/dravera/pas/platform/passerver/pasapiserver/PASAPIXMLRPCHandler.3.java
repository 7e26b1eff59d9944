package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class PASAPIXMLRPCHandler
	extends
		AbstractPasXMLRPCHandler
{
	private enum EOperation
	{
		INITIALIZE,
		START,
		INSPECT,
		STOP
	}
	
	private IPASAPIManager	_pasAPIManager	= null;
	
	/**
	 * <pre>
	 * - Stops the PLC on a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_stopPLCOnDevice(final String deviceName, final int resourceType)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_stopPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.stopplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_stopPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_stopPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StopDeviceName", deviceName);
			data.put("StopResourceType", resourceType);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Restarts a resource on a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>Otherwise the command is initialised and started.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>restartType - Type of restart.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_restartResource(final String deviceName, final int resourceType,
			final String restartType)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_restartResource () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.restartResource");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_restartResource - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_restartResource - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("DeviceName", deviceName);
		data.put("RestartResourceType", resourceType);
		data.put("RestartType", restartType);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_restartResource () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Starts a task on the PLC of a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>taskName - Name of task.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_startTaskOnPLCOnDevice(final String deviceName,
			final int resourceType, final String taskName)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_startTaskOnPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.starttaskonplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_startTaskOnPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_startTaskOnPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StartDeviceName", deviceName);
			data.put("StartResourceType", resourceType);
			data.put("StartTaskName", taskName);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_startTaskOnPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Stops a task on the PLC of a device.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>If command is found but has not been executed, initialise it; then
	 * start it.
	 * 
	 * 
	 * <br>deviceName - Name of device.
	 * <br>resourceType - Type of resource.
	 * <br>taskName - Name of task.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_stopTaskOnPLCOnDevice(final String deviceName,
			final int resourceType, final String taskName)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_stopTaskOnPLCOnDevice () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.stoptaskonplcondevice");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_stopTaskOnPLCOnDevice - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_stopTaskOnPLCOnDevice - Could not find command.");
			return methodResult;
		}
		
		if (false == command.hasCommandBeenExecuted())
		{
			final Map<String, Object> data = new HashMap();
			data.put("StopDeviceName", deviceName);
			data.put("StopResourceType", resourceType);
			data.put("StopTaskName", taskName);
			command.initialise(data, this._pasAPIManager);
		}
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_stopPLCOnDevice () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Loads firmware.
	 * <br>Creates a map holding the firmware path and starts the command.
	 * 
	 * <br>firmwarePath - Path to the firmware.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_loadFirmware(final String firmwarePath)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_loadFirmware () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.loadFirmware");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_loadFirmware - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_loadFirmware - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("FirmwarePath", firmwarePath);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_loadFirmware () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Loads firmware without validation.
	 * <br>Creates a map holding the firmware path and starts the command.
	 * 
	 * <br>firmwarePath - Path to the firmware.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_loadFirmwareWithoutValidation(final String firmwarePath)
	{
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - Start PAS_loadFirmwareWithoutValidation () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.loadFirmwareWithoutValidation");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_loadFirmwareWithoutValidation - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_loadFirmwareWithoutValidation - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("FirmwarePath", firmwarePath);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_loadFirmwareWithoutValidation () method.");
		return result;
	}
	
	/**
	 * <pre>
	 * - Updates the firmware of several devices in parallel.
	 * 
	 * <br>deviceName - Names of the devices.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_updateFirmwareParallel(final List<String> deviceName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start Pas_updateFirmwareParallel () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.updateFirmwareParallel");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_updateParallelFirmware - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_updateParallelFirmware - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("deviceNames", deviceName);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End Pas_updateFirmwareParallel () method.");
		return result;
	}
	
	
	/**
	 * <pre>
	 * - Fetches the result of a firmware update on a device.
	 * 
	 * <br>deviceName - Name of device.
	 * 
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_getFirmwareUpdateDeviceResult(final String deviceName)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getFirmwareUpdateDeviceResult () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.online.getFirmwareUpdateDeviceResult");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_getFirmwareUpdateDeviceResult - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getFirmwareUpdateDeviceResult - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("DeviceName", deviceName);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getFirmwareUpdateDeviceResult () method.");
		return result;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_subscribeEventLog(final int numEvents)
	{
		return null;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_unSubscribeEventLog()
	{
		return null;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public Map<String, Object> PAS_getSubscribedEventLogEvents()
	{
		return null;
	}
	
	/**
	 * <pre>
	 * - Reads events directly from the event log.
	 * 
	 * <br>First we try and find the relative IPASAPICommand. If this cannot be
	 * found in the service manager, then return an error.
	 * <br>Otherwise the command is initialised and inspected.
	 * 
	 * 
	 * <br>seekOriginID - The origin of the queue window which should be loaded.
	 * <br>absoluteSeekID - The ID of the event which should be in the queue window.
	 * <br>seekOffset - The offset which the window is adjusted by.
	 * <br>numEvents - Number of events requested.
	 * </pre>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public Map<String, Object> PAS_getEventLogEvents(final int seekOriginID,
			final int absoluteSeekID, final int seekOffset, final int numEvents)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getEventLogEvents () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager
						.findCommand("pas.server.api.online.eventlog");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_getEventLogEvents - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_getEventLogEvents - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data = new HashMap();
		data.put("GetEventDirectlyFromEventLog", 1);
		data.put("SeekOriginID", seekOriginID);
		data.put("AbsoluteSeekID", absoluteSeekID);
		data.put("SeekOffset", seekOffset);
		data.put("NumberEventLogEvents", numEvents);
		
		command.initialise(data, this._pasAPIManager);
		final Map<String, Object> result = command.inspectCommand(data);
		
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getEventLogEvents () method.");
		return result;
	}
	
	/**
	 * No longer supported; always returns null.
	 */
	@SuppressWarnings({ "unchecked" })
	@Deprecated
	public Map<String, Object> PAS_getEventLogEventsOneShot(final int seekOriginID,
			final int absoluteSeekID, final int seekOffset, final int numEvents)
	{
		return null;
	}
	
	public Map<String, Object> PAS_getDiagnosticListDetails()
	{
		final Map<String, Object> paramData = new HashMap<>(3);
		final String commandID = "pas.server.api.online.diagnosticListDetails";
		final String debugCommandName =
				"PAS_getDiagnosticListDetails";
		
		return this.getResults(debugCommandName, commandID, paramData, Arrays.asList(EOperation.INITIALIZE,
				EOperation.START, EOperation.INSPECT, EOperation.STOP));
	}
	
	public Map<String, Object> PAS_createValueDiagnostics(String diagName, String diagValOperator,
			String diagConditionValue, String diagPOUName, List<String> diagUsedVariables, String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 0, diagValOperator,
				diagConditionValue, "", "0", "", "0", "0", "0", 0, diagPOUName, diagUsedVariables, 0,
				idParts[0], idParts[1], idParts[2]);
	}
	
	
	public Map<String, Object> PAS_createRangeDiagnostics(String diagName,
			String diagConditionRangeLowOperator, String diagConditionRangeLow,
			String diagConditionHighOperator, String diagConditionRangeHigh, String diagPOUName,
			List<String> diagUsedVariables, String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 1, "", "",
				diagConditionRangeLowOperator, diagConditionRangeLow, diagConditionHighOperator,
				diagConditionRangeHigh, "0", "0", 0, diagPOUName, diagUsedVariables, 0, idParts[0],
				idParts[1], idParts[2]);
	}
	
	
	public Map<String, Object> PAS_createHysteresisDiagnostics(String diagName,
			String diagConditionHysteresisHigh, String diagConditionHysteresisLow,
			int conditionHysteresisSet, String diagPOUName, List<String> diagUsedVariables,
			String diagId)
	{
		final String[] idParts = diagId.split("-");
		return this.PAS_createDiagnostics(diagName, "Created by JUnit.",
				"User Defined Diagnostic", 2, 2, 2, "", "", "", "", "", "",
				diagConditionHysteresisHigh, diagConditionHysteresisLow, conditionHysteresisSet,
				diagPOUName, diagUsedVariables, 0, idParts[0], idParts[1], idParts[2]);
	}
	
	
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnostics(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime, final String diagIdKind, final String diagIdClassPart,
			final String diagIdNumberPart)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDiagnostics () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnostic");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		if (diagIdKind.isEmpty() == false)
		{
			data.put("DiagIdKind", diagIdKind);
			data.put("DiagIdClassPart", diagIdClassPart);
			data.put("DiagIdNumberPart", diagIdNumberPart);
		}
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_subscribeDiagnosticList () method.");
		return result;
		
	}
	
	/**
	 * Creates a diagnostic through the "no save" variant of the create diagnostic command,
	 * adding the diagnostic id parts when a kind is given.
	 */
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnosticsNoSave(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime, final String diagIdKind, final String diagIdClassPart,
			final String diagIdNumberPart)
	{
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnosticNoSave");
		
		if (null == command)
		{
			Activator.getLogger().debug("PAS_createDiagnosticNoSave - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PAS_createDiagnosticNoSave - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		if (diagIdKind.isEmpty() == false)
		{
			data.put("DiagIdKind", diagIdKind);
			data.put("DiagIdClassPart", diagIdClassPart);
			data.put("DiagIdNumberPart", diagIdNumberPart);
		}
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		return result;
		
	}
	
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnostics(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime)
	{
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createDiagnostics () method.");
		
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnostic");
		
		if (null == command)
		{
			Activator.getLogger().debug(
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_createDiagnostics - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		Activator.getLogger().debug(
				"PASAPIXMLRPCHandler - End PAS_subscribeDiagnosticList () method.");
		return result;
		
	}
	
	/**
	 * Creates a diagnostic through the "no save" variant of the create diagnostic command.
	 */
	@SuppressWarnings({ "unchecked" })
	public Map<String, Object> PAS_createDiagnosticsNoSave(final String diagName,
			final String diagComment, final String diagMessageText, final int diagPriority,
			final int diagScopeNumber, final int diagConditionType, final String diagValOperator,
			final String diagConditionValue, final String diagConditionRangeLowOperator,
			final String diagConditionRangeLow, final String diagConditionHighOperator,
			final String diagConditionRangeHigh, final String diagConditionHysteresisHigh,
			final String diagConditionHysteresisLow, final int conditionHysteresisSet,
			final String diagPOUName, final List<String> diagUsedVariables,
			final int diagSupressionTime)
	{
		final IPASAPICommand command =
				this._pasAPIManager.findCommand("pas.server.api.offline.createDiagnosticNoSave");
		
		if (null == command)
		{
			Activator.getLogger().debug("PAS_createDiagnosticNoSave - Could not find command.");
			final Map<String, Object> methodResult = new HashMap();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PAS_createDiagnosticNoSave - Could not find command.");
			return methodResult;
		}
		
		final Map<String, Object> data =
				this.createMapForCreateDiagnosticCommand(diagName, diagComment, diagMessageText,
						diagPriority, diagScopeNumber, diagConditionType, diagValOperator,
						diagConditionValue, diagConditionRangeLowOperator, diagConditionRangeLow,
						diagConditionHighOperator, diagConditionRangeHigh,
						diagConditionHysteresisHigh, diagConditionHysteresisLow,
						conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime);
		command.initialise(data, this._pasAPIManager);
		
		final Map<String, Object> result = command.startCommand();
		
		return result;
		
	}
		
}
