package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.common.utils.ParameterListFormatSupport;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the start, inspect and stop entry points with debug logging and leaves the work to the
 * do... methods.
 */
public abstract class AbstractDiagPASAPICommand extends BasePASAPICommand
{
	//Keys for the EventListAction Command map response
	public static final String EVENT_LIST_SSP_ID_KEY = "EventListSSPId";
	public static final String EVENT_LIST_SEVERITY_KEY = "EventListSeverity";
	/**
	 * The ':' in these keys mirrors the "Location:..." column names read from the diagnostic list.
	 */
	public static final String EVENT_LIST_LOCATION_DESCRIPTION_KEY = "EventListLocation:Description";
	public static final String EVENT_LIST_LOCATION_DEVICE_NAME_KEY = "EventListLocation:DeviceName";
	public static final String EVENT_LIST_LOCATION_EQUIPMENT_ID_KEY = "EventListLocation:EquipmentId";
	public static final String EVENT_LIST_LOCATION_ADDRESS_KEY = "EventListLocation:Address";
	public static final String EVENT_LIST_PARAMETERS_KEY = "EventListParameters";
	public static final String EVENT_LIST_STATE_TEXT_KEY = "EventListStateText";
	public static final String EVENT_LIST_STATE_NUMBER_KEY = "EventListStateNumber";
	public static final String EVENT_LIST_DID_KEY = "EventListDid";
	public static final String EVENT_LIST_TIMESTAMP_KEY = "EventListTimestamp";
	public static final String EVENT_LIST_SCOPE_TEXT_KEY = "EventListScopeText";
	public static final String EVENT_LIST_SCOPE_NUMBER_KEY = "EventListScopeNumber";
	public static final String EVENT_LIST_DESCRIPTION_KEY = "EventListDescription";
	public static final String EVENT_LIST_PRIORITY_KEY = "EventListPriority";
	public static final String EVENT_LIST_PRIORITY_NO_KEY = "EventListPriorityNo";
	public static final String EVENT_LIST_INDEX_KEY = "EventListIndex";

	protected static final String START = "Start ";
	protected static final String END = "End ";
	protected static final String START_COMMAND_METHOD = " :: startCommand () method.";
	protected static final String INSPECT_COMMAND_METHOD = " :: inspectCommand () method.";
	protected static final String STOP_COMMAND_METHOD = " :: stopCommand () method.";

	/**
	 * Not final, so any subclass can change it and with it the empty test in getLong.
	 */
	protected static String EMPTY = "";
	protected static String CANNOT_GO_ONLINE = "Cannot perform the online " +
			"action. Another online action is being performed.";
	
	//Action for the operation to get list of events
	public static final String EVENT_LIST_ACTION = "EventListAction";
	//Get the total number of events in the event log at the moment
	protected static final String EVENT_LOG_NR = "EventLogNumber";
	//Get the total number of events in the event list
	protected static final String EVENT_LIST_NR = "EventListNumber";
	//Get the number of alarms for the event list
	protected static final String EVENT_LIST_NR_ALARMS = "EventListNoAlarms";
	//Get the number of warnings for the event list
	protected static final String EVENT_LIST_NR_WARN = "EventListNoWarnings";
	//Get the number of information in the event list
	protected static final String EVENT_LIST_NR_INFO = "EventListNoInfo";
	//Get the list of Diagnostics
	public static final String LIST_OF_DIAGS = "ListOfDiagnostics";
	//Get the list of actions
	protected static final String LIST_OF_ACTIONS = "ListOfActions";
	//Get the number of actions 
	protected static final String NUMBER_OF_ACTIONS = "NumberOfActions";

	/**
	 * Returns the Diagnostic map for a given index of Diagnostic item from the stored Diagnostic list
	 * @param rowIndexNumber as int
	 * @return Diagnostic Map
	 */
	protected Map<String, Object> getGeneralisedDiagnostic(int rowIndexNumber)
	{
		// Every value is read from the shared DiagnosticListValuesMap instance for the given row.
		Map<String, Object> generalisedDiagnostic = new HashMap<String, Object>();	
		//Gets the index field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_INDEX_KEY,
				getLong(DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Index")));
		//Gets the PriorityNo field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_PRIORITY_NO_KEY,
				getLong(DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "PriorityNo")));
		//Gets the Priority field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_PRIORITY_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Priority"));
		//Gets the description field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_DESCRIPTION_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Description"));
		//Gets the ScopeNo field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_SCOPE_NUMBER_KEY,
				getLong(DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "ScopeNo")));
		//Gets the scope field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_SCOPE_TEXT_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Scope"));
		//Gets the timestamp field of the Diagnostic
		String timestamp = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber,
				"TimeStamp");
		// A missing timestamp leaves the key absent instead of mapping it to null.
		if (timestamp != null) 
		{
			String convertedString = LocalDateTimeConverter.instance().convertToLocalTime(
					timestamp);
			generalisedDiagnostic.put(EVENT_LIST_TIMESTAMP_KEY, convertedString);
		}
		//Gets the DID field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_DID_KEY,
				DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber,
						"DID"));
		//Gets the state number field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_STATE_NUMBER_KEY,
				getLong(DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "StateNo")));
		//Gets the state field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_STATE_TEXT_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "State"));
		//Gets the parameter list for the Diagnostic
		String parameterString = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "ParameterList");
		// Multi-line parameter text is collapsed to one line; null is stored as null, so the key
		// is always present.
		if (parameterString !=  null) 
		{
			String cleanedString = ParameterListFormatSupport.multipleLineToSingleLineParameterString(parameterString);
			generalisedDiagnostic.put(EVENT_LIST_PARAMETERS_KEY, cleanedString);		
		}
		else
		{
			generalisedDiagnostic.put(EVENT_LIST_PARAMETERS_KEY,
					parameterString);
		}
		//Gets the location of the Diagnostic 
		generalisedDiagnostic.put(EVENT_LIST_LOCATION_ADDRESS_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Location:Address"));
		//Gets the Equipment id of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_LOCATION_EQUIPMENT_ID_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Location:EquipmentId"));
		//Gets the Device of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_LOCATION_DEVICE_NAME_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Location:Device"));
		//Gets the Description of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_LOCATION_DESCRIPTION_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Location:Description"));
		//Sets the severity field of the Diagnostic to unknown
		generalisedDiagnostic.put(EVENT_LIST_SEVERITY_KEY,
				"Unknown");

		//Gets the SSP id field of the Diagnostic
		generalisedDiagnostic.put(EVENT_LIST_SSP_ID_KEY,
				DiagnosticListValuesMap.getInstance()
				.getDiagnosticStringValue(rowIndexNumber, "Sspid"));

		return generalisedDiagnostic;
	}

	/**
	 * Converts the given string into Long and returns it
	 * 0 will be returned if the string is empty
	 * @param toConvert
	 * @return Long
	 */
	protected Long getLong(String toConvert) 
	{
		// Only the empty string maps to 0; null throws NullPointerException and non-numeric text
		// throws NumberFormatException.
		Long longIndex = new Long(0);
		if (!toConvert.equalsIgnoreCase(EMPTY)) 
		{
			longIndex = new Long(toConvert);
		}
		return longIndex;
	}

	//Sleep for given duration and log the exception if caught
	protected void sleepAndLogException(int sleepTime)
	{
		//Try sleeping
		try
		{
			// The interrupt is logged but the thread's interrupt flag is not restored.
			Thread.sleep(sleepTime);
		} //Log error and stack trace if exception happens during sleep
		catch (InterruptedException e1) 
		{
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	//On this case sleep for 2 seconds
	protected void sleepAndLogException()
	{
		// 2000 ms, i.e. 2 seconds.
		sleepAndLogException(2000);
	}
	//Builds a result map with the given result flag and message
	protected Map<String, Object> getResult(boolean result, String message)
	{
		// Uses the same two keys as the result built in doStartCommand.
		Map<String, Object> methodResult = new HashMap<String, Object>(3);
		methodResult.put("MethodResult", result);
		methodResult.put("MethodMessage",message);  
		return methodResult;
	}

	//Common for all the diagnostic related methods
	@Override
	public final Map<String, Object> startCommand() 
	{
		// Final so every subclass gets the start and end log lines around its own doStartCommand.
		Activator.getLogger().debug(START + this.getClass().getSimpleName()
				+ START_COMMAND_METHOD);	
		Map<String, Object> result = doStartCommand();	
		Activator.getLogger().debug(END + this.getClass().getSimpleName()
				+ START_COMMAND_METHOD);
		return result;
	}

	//Every Diagnostic needs to implement this
	protected abstract Map<String, Object> doStartCommand();

	@Override
	public final Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		Activator.getLogger().debug(START + this.getClass().getSimpleName()
				+ INSPECT_COMMAND_METHOD);
		Map<String, Object> result = doInspectCommand(data);		
		Activator.getLogger().debug(END + this.getClass().getSimpleName()
				+ INSPECT_COMMAND_METHOD);
		return result;
	}

	protected abstract Map<String, Object> doInspectCommand(Map<String, Object> data);

	@Override
	public final Map<String, Object> stopCommand(Map<String, Object> data) 
	{
		Activator.getLogger().debug(START + this.getClass().getSimpleName()
				+ STOP_COMMAND_METHOD);
		Map<String, Object> result = doStopCommand(data);
		Activator.getLogger().debug(END + this.getClass().getSimpleName()
				+ STOP_COMMAND_METHOD);
		return result;
	}

	protected abstract Map<String, Object> doStopCommand(Map<String, Object> data);
}
