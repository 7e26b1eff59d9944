package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.integration.interfaces.I1131VariableWatch;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Runs a variable watch for a client. initialise builds the watch list, startCommand subscribes,
 * inspectCommand returns one value per watched variable after the next update, and stopCommand
 * unsubscribes. Each step blocks by polling flags that handleFeatureEvent sets from listener
 * callbacks.
 */
public class InternalVariableWatchCommand extends AbstractVariableCommand implements IDebugFeatureLogicListener, I1131VariableWatch
{	
	/**
	 * Internal List of watched variables used to store data
	 */
	List<WatchedVariable> _internalVarWatchList = null;

	/**
	 * Holds the client strings whose link resolved but whose variable could not be found in the
	 * list. These entries are never added to _internalVarWatchList.
	 */
	List<String> _internalInvalidVars = null;
	
	/**
	 * Variable Logic Controller
	 */
	VariableWatchLogicControl _logicController = null;
	
	/**
	 * Flag indicating that the watch has been started
	 */
	boolean _successfulVarWatchSubscription = false;

	/**
	 * Flag indicating whether the values received so far have been read
	 */
	boolean _valuesHaveBeenRead = false;
	
	/**
	 * Flag to indicate that a logic error has occurred
	 */
	private boolean _logicError = false;
	
	/**
	 * Flag to indicate that a "sync" error has occurred
	 */
	private boolean _syncError = false;
	
	/**
	 * Error message.
	 */
	private String _errorMessage = "";
	
	/**
	 * Reference to the Watch list being used
	 */
	private WatchList _watchList;
	
	/**
	 * The Id of the list being used
	 */
	private String _watchListId;
	
	/*
	 * The amount of times poll will check if values have been read
	 */
	private final int VALUE_READ_CHECK_LOOP = 200;

	/*
	 * The interval in milliseconds that the poll will check if values have been read
	 */
	private final int VALUE_READ_CHECK_INTERVAL = 100;

	private static final String COMMA = ",";

	private static final int MAX_TIMEOUT_ITERATION = 60;

	/**
	 * Maps each resolved link back to the exact string the client sent, so replies can use the
	 * client's name instead of the derived FQVN.
	 */
	private Map<Link, String> _linkToPseudoFQVNMap;
	
	
	/**
	 * Constructor
	 */
	public InternalVariableWatchCommand()
	{
		super();
		_logicController = VariableWatchLogicControl.getInstance();		
		_internalVarWatchList = new ArrayList<WatchedVariable>();
		_internalInvalidVars = new ArrayList<String>();
		_linkToPseudoFQVNMap = new HashMap<Link, String>();
	}
		
	/**
	 * Initialise the InternalVariableWatchCommand with the data that is sent by the client.
	 * @param mgr - PASAPIManager
	 * @return boolean value indicating true or false
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) 
	{
		super.initialise(paramData, mgr);
		
		//Boolean used to test parsing etc...
		boolean useRealDebugger = true;
		
		// If the "eclipse.commands" property contains "FakeDebugger" (case-insensitive), the
		// debugger start pre-check is skipped so parsing can be exercised without a device.
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf("FakeDebugger".toUpperCase()) != -1)
		{
			useRealDebugger = false;
		}		
		
		if(useRealDebugger)
		{
			VariableWatchManager.performStartPreCheck();		
		}
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		if (project != null)
		{
			// Stored lists are loaded inside an EMF operation before the list is rebuilt, so the
			// removeList below also sees a stored list of the same name.
			loadWatchListRoot(project);
		}
		
		//Extract arguments from Params Data Map 
		String variableWatchTrigger = (String) getParamData().get("VariableWatchTrigger");
		String watchListName = (String) getParamData().get("VariableWatchListName");
		
		//Retrieve the VariableWatchLogicControl Instance 
		VariableWatchLogicControl variableWatchLogicControl = VariableWatchLogicControl.getInstance();
		
		//Remove the List From Logic Controller. 
		variableWatchLogicControl.removeList(watchListName);
		
		//Create a new list from the model factory.
		_watchList = ModelFactoryImpl.init().createWatchList();

		// Set the List Name
		_watchList.setListName(watchListName);

		// Add List to Logic Controller
		variableWatchLogicControl.addList(_watchList);
		
		//Get the List Id from the created list.
		_watchListId = _watchList.getId();
		
		//The list of variables to watch
		List<String> varsToWatch = (List<String>)getParamData().get("VariableWatchVars");
				
		//Set the format of the watch variables to the defined format		
		String format = (String) getParamData().get("VariableWatchVarsFormat");

		//Iterate the WatchVar List
		for (String varToWatch : varsToWatch)
		{
			WatchedVariable watchedVar = null;
			
			// The link lookup first tries the bracket-to-dot form as an FQVN. If that fails, it
			// falls back to the raw client string as a watch-view path.
			String fqvnDotted = DebugLogicUtilities.replaceBracketWithDotNotation(varToWatch, true);
			
			Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.LINK_FROM_FQVN, fqvnDotted);
			
			if(link == null)
			{
				link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.VW_IPATH, varToWatch);
			}
			
			if(link != null)
			{
				_linkToPseudoFQVNMap.put(link, varToWatch);
				
				// A variable already in the list, including a nested one, is reused. Otherwise it
				// is created through the controller and then looked up again.
				watchedVar = getVariableFromList(link);
				
				if(watchedVar == null)
				{
					_logicController.createVariableInList(link, _watchList.getListName(), project);
					watchedVar  = getVariableFromList(link);	
				}					
			}
			else
			{
				System.out.println("No link so cannot proceed - Path to variable possibly incorrect!!! - " + varToWatch);
				
				getLogger().error("No link so cannot proceed - Path to variable possibly incorrect!!! - " + varToWatch);
				
				// A single unresolvable path aborts the whole initialisation. Variables handled
				// earlier in the loop stay in the list.
				return false;
			}
			
			if(watchedVar == null)
			{
				// Placeholder so the format step below has an object to work on. Because its name
				// is recorded as invalid, it is never watched.
				watchedVar = ModelFactoryImpl.init().createWatchedVariable();
				_internalInvalidVars.add(varToWatch);
			}
			
			final WatchedVariable innerClassWatchedVar = watchedVar;
			
			// The display format is changed inside an EMF operation because the model may only be
			// modified in a write transaction. An unknown format name is passed through
			// FormatTypes.getByName unchecked.
			IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),	"Set Variable Watch List Display Format")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					if (innerClassWatchedVar.getDisplayedFormat() != null) 
					{
						innerClassWatchedVar.getDisplayedFormat().setFormat(FormatTypes.getByName(format));
					}
					
					// success
					return Status.OK_STATUS; 
				}
			};
				
			try 
			{
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
			}
			catch (ExecutionException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}			
		
			if(_internalInvalidVars.size() > 0)
			{
				// The same list object is stored each time, so the test results always show the
				// full, growing set of invalid names.
				getTestResults().put(_watchList.getListName(), _internalInvalidVars);
			}

			if(!_internalInvalidVars.contains(varToWatch))
			{
				_internalVarWatchList.add(watchedVar);				
			}
		}//end for

		boolean preCheckPassed = VariableControlManager.performStartPreCheck(_internalVarWatchList);

		if(!preCheckPassed)
		{
			getLogger().error("Pre Check Before Watch Failed");
			
			return false;
		}
		
		//Check if an error occurred creating the _internalVarWatchList
		boolean atLeastOneVarInSystem = false;

		for(WatchedVariable var : _internalVarWatchList)
		{
			if( var != null && var.getLink() != null)
			{
				atLeastOneVarInSystem = true;
				break;
			}
		}
		
		// True only when at least one watched variable has a link. If every variable failed to
		// resolve, this returns false even though the pre-check passed.
		return atLeastOneVarInSystem;
	}

	/**
	 * Searches nested variables as well as top-level ones and returns the first one whose link is
	 * equal. Returns null if none matches.
	 */
	private WatchedVariable getVariableFromList(Link link)
	{
		List<WatchedVariable> allNestedVars = _logicController.getAllWatchedVariablesIncludingNestedVariablesForList(_watchList);
		
		for(WatchedVariable variable : allNestedVars)
		{
			if(variable.getLink().equals(link))
			{
				return variable;
			}
		}
		
		return null;
	}

	
	/**
	 * Loads the stored watch lists for the given project.
	 */
	private void loadWatchListRoot(final IPasProject project)
	{
		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory operationHistory = PlatformLogicPlugin.getProjectManager().getOperationHistory();
		
		IUndoableOperation operation = new NoUndoEMFOperation(editingDomain, "loadWatchListRoot")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				_logicController.loadStoredLists(project);
			
				return Status.OK_STATUS;
			}
		};

		try
		{
			operationHistory.execute(operation, null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * This command has no namespace, so it returns null.
	 */
	@Override
	public String getCommandNamespace() 
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand() 
	{	
		// Blocks for up to MAX_TIMEOUT_ITERATION one-second sleeps, about 60 s, until
		// FEATURE_STARTED arrives for this list. The listener is registered before watching starts
		// so that event cannot be missed.
		Activator.getLogger().debug("Start InternalVariableWatchCommand :: startCommand () method.");
		
		//Add as Feature Listener, this class is notified of feature level events.
		WatchListFactory.getInstance().addFeatureListener(this);
		
		//Reset the _successfulVarWatchSubscription.
		_successfulVarWatchSubscription = false;	
		
		_logicError = false;
		
		_errorMessage = "";

		//only start watching a list if it is not already being watched
		if(WatchListFactory.getInstance().isWatchingList(_watchList.getId()) == false)
		{
			// If the list is already being watched, no new manager is started. In that case
			// success depends on a FEATURE_STARTED event still arriving for this list ID.
			VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(_watchList.getId());
			
			if (manager != null)
			{
				manager.startWatching();
			}
		}
		
		//Counter for sleep iterations, and 60(1 min) seconds not met then store flag as false.
		int timeoutIter = 0;
		
		//Loop until the flag is true, flag becomes true when feature on event listener returns "FEATURE_STARTED".
		while((_successfulVarWatchSubscription == false) && (timeoutIter < MAX_TIMEOUT_ITERATION))
		{
			// An interrupted sleep does not advance the counter, so interrupts lengthen the wait
			// rather than end it.
			try
			{
				//Sleep for one second.
				Thread.sleep(1000);
				
				//Increment counter.
				timeoutIter++;
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				
				Activator.getLogger().debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
			
		}//end while
		
		Map<String, Object> methodResult = new HashMap<String, Object>();		
		
		//If _successfulVarWatchSubscription flag is still false.
		if(_successfulVarWatchSubscription == false)
		{			
			// Sync and device-unreachable errors take priority over logic errors. Their fixed
			// message is returned without the "failed" prefix.
			if (_syncError)
			{
				Activator.getLogger().debug("InternalVariableWatchCommand - variable watch subscription failure:" + _errorMessage);
				
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", _errorMessage);				

				return methodResult;
			}
			else
			{
				if (_logicError)
				{
					Activator.getLogger().debug("InternalVariableWatchCommand - variable watch subscription failure - " + _errorMessage);
					
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Variable Watch Subscription failed - " + _errorMessage);				

					return methodResult;
				}
				else
				{
					Activator.getLogger().debug("InternalVariableWatchCommand - variable watch subscription failure - Timeout occured after 60 seconds.");
					
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Variable Watch Subscription failed - Timeout occured after 30 seconds.");				
	
					return methodResult;				
				}
			}
		}
		
		methodResult.put("MethodResult",Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		
		// The command is marked as executed only after a confirmed start.
		setCommandExecuted(true);
		
		System.out.println("InternalVariableWatchCommand :: startCommand");
	
		Activator.getLogger().debug("End InternalVariableWatchCommand :: startCommand () method.");
		
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) 
	{		
		// Waits for the next FEATURE_UPDATED after this call, at most VALUE_READ_CHECK_LOOP × 100
		// ms, which is 20 s. It then returns two parallel lists of names and values in watch-list
		// order.
		Activator.getLogger().debug("Start InternalVariableWatchCommand :: inspectCommand () method.");
		
		//Create method result map.
		Map<String,Object> methodResult = new HashMap<String, Object>();

		List<String> watchedVars = new ArrayList<String>();
		List<String> watchedValues = new ArrayList<String>();

		Activator.getLogger().debug("Setting _valuesHadBeenRead to false");
		// The flag is cleared first, so only an update arriving after this call counts. Values
		// from an earlier poll do not satisfy the wait.
		_valuesHaveBeenRead = false;

		//set the loop to iteration to 0
		int timeoutIter = 0;

		//loop and wait for a poll to tell you when it has finisheds 
		while((_valuesHaveBeenRead == false) && (timeoutIter < VALUE_READ_CHECK_LOOP))
		{
			Activator.getLogger().debug("_valuesHadBeenRead = " + _valuesHaveBeenRead + " , timeoutIter = " + timeoutIter);

			//sleep for VALUE_READ_CHECK_INTERVAL milliseconds
			
			try
			{
				Thread.sleep(100);
				timeoutIter++;
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				
				Activator.getLogger().debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
		}

		//if the values have not been read a timeout has occurred
		if(_valuesHaveBeenRead == false)
		{
				Activator.getLogger().debug("InternalVariableWatchCommand - variable watch subscription poll refresh failure - Timeout occured.");
				
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "InternalVariableWatchCommand - variable watch subscription poll refresh failure - Timeout occured.");				

				return methodResult;	
		}

		Activator.getLogger().debug("InternalVariableWatchCommand Poll Data Received");
		

		//Loop through the watch list
		for(WatchedVariable watchedVar : _internalVarWatchList)
		{
			//Get the Variable Watch Manager for this List
			VariableWatchManager manager = WatchListFactory.getInstance().getVariableWatchManagerForList(_watchList.getId());
						
			//Get the watched value for a watched var 
			AFormattableValue watchedValue = null;

			boolean varIsValid = false;
			
			//If link is valid then get the watched value.
			if(watchedVar != null && watchedVar.getLink() != null)
			{
				varIsValid = true;
			}
			
			if(varIsValid)
			{
				//Get the Value of the variable
				watchedValue = manager.getWatchedValue(watchedVar);
			}
			
			//Variable Value
			String variableValue = null;
			
			//Make sure the VARIABLE watch and watch value(s) are valid
			boolean valueIsInvalid;		
				
			// A missing value or one that carries an error is reported as "Error", not formatted.
			if((watchedValue == null) || (watchedValue.getError() != null))
			{
				valueIsInvalid = true;
			}
			else
			{
				valueIsInvalid = false;
			}			
			
			
			if(valueIsInvalid == false)
			{
				// Stays "Unknown" if formatting throws anything other than InvalidFormatException.
				variableValue = "Unknown";
				
				try 
				{
					if(watchedValue != null)
					{
						//Type of Formatted Value
						if(watchedVar.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE)
						{
							// An INDETERMINATE format is replaced by the value's default format
							// and persisted. Later calls then format without this step.
							updateWatchedVariableDisplayFormat(watchedVar, watchedValue);
						}
						
						//Formatted the watch value.
						variableValue = watchedValue.getFormattedValue(watchedVar.getDisplayedFormat().getFormat());
					}
				}
				catch (InvalidFormatException e)
				{					
					
					ExceptionLogger.logException(e);
					e.printStackTrace();
					variableValue = "Invalid Format";
				}
				catch (Exception e)
				{					
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}//end if valueIsInvalid
			else
			{
				String varName = watchedVar != null ? watchedVar.getVarName() : null;				
				Object varError = watchedValue != null ? watchedValue.getError() : null;
				
				Activator.getLogger().debug("Watched Variable [" + varName + "]" + " : Value Error[" + varError + "]");
				
				variableValue = "Error";
			}
			

			String variableName = "";

			if( watchedVar != null )
			{
				if(varIsValid)
				{
					//When initialising the command, the link can be resolved, however the 
					//'pss4000.' string is prepended to the watched var name. 
					//If this happens, it is OK to simply send this back to the iClient. 
					if(watchedVar.getVarName().startsWith("pss4000"))
					{
						variableName = watchedVar.getVarName();
					}
					else
					{
						//this could have been "SIL_BOOL", if so retrieve the 
						//value which was originaly passed in instead of this derived
						// full FQVN
						variableName = _linkToPseudoFQVNMap.get(watchedVar.getLink());

						//if this is still null for some reason then cant provide the value back
						if (variableName == null)
						{
							// One unmapped name aborts the whole reply, and values gathered so far
							// are discarded.
							methodResult.put("MethodResult", Boolean.FALSE);
							methodResult.put("MethodMessage", "InternalVariableWatchCommand: Could not determine the 'pseudo-FQVN' for a variable to provide in response along with an associated value.");				
							return methodResult;
						}
					}
				}
				else
				{
					//if the variable does not have a valid link then it could not have resolved when initialising the command, 
					//if the 'SCANNETNEEDED.' string was pre-pended then this command has either not been run yet,
					//or has been run but there was a problem scanning
					if(watchedVar.getVarName().startsWith("SCANNETNEEDED."))
					{
						String warning = "Need to run  scan network command";
						
						variableName = watchedVar.getVarName();
						variableValue = warning;
					}
					else
					{
						variableName = watchedVar.getVarName();	
								
						//Code to remove invalid variable format.
						StringTokenizer st = new StringTokenizer(variableName,".");
						// The name must have at least five dot-separated parts. The first part
						// (the project) is dropped and the next four are kept, so "P.N.D.R.V"
						// becomes "N.D.R.V".
						String projectName = st.nextToken();			
						String network 	   = st.nextToken();
						String device  	   = st.nextToken();
						String resource    = st.nextToken();
						String variable    = st.nextToken();
						
						variableName = network + "." + device + "." + resource + "." + variable;
						
						variableValue = "NotInSystem";
					}
				}//end else valid link
			}
			
			// Every variable adds exactly one entry to each list, so WatchedVariables and
			// WatchedValues stay index-aligned.
			watchedVars.add(variableName);
			watchedValues.add(variableValue);	
		}//end for each variable	
		
		methodResult.put("MethodResult",Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		methodResult.put("WatchedVariables",watchedVars);
		methodResult.put("WatchedValues",watchedValues);
		
		System.out.println("InternalVariableWatchCommand :: inspectCommand");
		
		Activator.getLogger().debug("End InternalVariableWatchCommand :: inspectCommand () method.");
		
		return methodResult;
	}

	
	
	/**
	 * Writes the value's default format into the variable inside an EMF operation, because the
	 * model must be changed in a write transaction. Failures are logged and the format is left
	 * unchanged.
	 */
	private void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar, final AFormattableValue watchedValue) 
	{
		// declare operation
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),	"Set Variable Watch List Display Format")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				watchedVar.getDisplayedFormat().setFormat(watchedValue.getDefaultFormat());

				// success
				return Status.OK_STATUS; 
			}
		};	
		try {
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		}
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}	
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) 
	{
		// Reuses _successfulVarWatchSubscription as the "stopped" signal: it is cleared here and
		// set by FEATURE_STOPPED. The wait is at most 20 × 500 ms, about 10 s.
		Activator.getLogger().debug("Start InternalVariableWatchCommand :: stopCommand () method.");
		
		//Reset the _successfulVarWatchSubscription.
		_successfulVarWatchSubscription = false;		

		// Make a call to stop watching the given list 	
		WatchListFactory.getInstance().stopWatchingList(_watchList.getId());
		
		//Post condition loop, Counter for sleep iterations (section to await a callback from the feature Listener).
		int timeoutIter = 0;

		//Loop until the flag is true, flag becomes true when feature on event listener returns "FEATURE_STOPPED".
		while((_successfulVarWatchSubscription == false) && (timeoutIter < 20))
		{
			try
			{
				//Sleep for half a second.
				Thread.sleep(500);

				//Increment counter.
				timeoutIter++;
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				
				Activator.getLogger().debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
		}
		
		//Stop being notified of feature events.
		WatchListFactory.getInstance().removeFeatureListener(this);
		
		Map<String, Object> methodResult = new HashMap<String, Object>();

		//if the varWatchSubscription flag is still false.
		if(_successfulVarWatchSubscription == false)
		{
				Activator.getLogger().debug("InternalVariableWatchCommand - variable watch UnSubscription failure.");
			
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Variable Watch UnSubscription failed.");				

				return methodResult;
		}
		
		Activator.getLogger().debug("End InternalVariableWatchCommand :: stopCommand () method.");

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");	
		
		// The list and the manager's maps are cleared only after a confirmed stop. On timeout they
		// remain in place.
		clearList();	
		
		return methodResult;
	}


	/**
	 * Finds this command's list among the controller's lists by case-insensitive ID. If several
	 * match, the last one wins. The local variable list is cleared in every case.
	 */
	private void clearList() 
	{
		List<WatchList> currentWatchLists = _logicController.getLists();
		WatchList foundList = null;
		
		for(WatchList watchList : currentWatchLists)
		{
			if(watchList.getId().equalsIgnoreCase(_watchList.getId()))
			{
				foundList = watchList;		
			}
		}		
		
		if (foundList != null)
		{
			_logicController.removeList(foundList);
			
			//also clear the nested variables held by the manager
			VariableWatchManager manager =  WatchListFactory.getInstance().getVariableWatchManagerForList(foundList.getId());
			
			manager.clearHashMaps();
		}
				
		_internalVarWatchList.clear();
	}

	@Override
	public void handleFeatureEvent(FeatureEvent event, String listID) 
	{
		// Events for other lists are ignored. STARTED and STOPPED both set the same flag; which
		// one it means depends on whether startCommand or stopCommand is currently waiting.
		switch(event)
		{
			case FEATURE_STARTED:
			{	
				if(_watchListId.equalsIgnoreCase(listID))
				{
					_successfulVarWatchSubscription = true;					
					
					Activator.getLogger().debug("Feature Started: " + System.currentTimeMillis());
				}
				
				break;
			}
			case FEATURE_STOPPED:
			{	
				if(_watchListId.equalsIgnoreCase(listID))
				{
					_successfulVarWatchSubscription = true;
					
					Activator.getLogger().debug("Feature Stopped: " + System.currentTimeMillis());
				}
				
				break;
			}
			case FEATURE_UPDATED:
			{
				if(_watchListId.equalsIgnoreCase(listID))
				{
					Activator.getLogger().debug("Feature Updated: " + _watchList.getListName());
					_valuesHaveBeenRead = true;
				}


				break;
			}
		}
	}

	/**
	 * Values are read from the manager in inspectCommand, so this callback does nothing.
	 */
	@Override
	public void handleValuesReceived(WatchedValues values) 
	{
	}

	public void handleLogicError(String message) 
	{
		// This is checked by startCommand only when no sync error is set.
		_logicError = true;
		_errorMessage = message;
	}

	/**
	 * Sync error
	 * @param message
	 */
	public void handleSyncError(String message) 
	{
		// The incoming message is ignored and a fixed text is reported instead. The sync flag
		// takes priority in startCommand.
		_errorMessage = "An online project on one of the Project Devices does not match with the offline project.";
		_syncError = true;
	}

	/**
	 * Device not reachable error
	 * @param message
	 */
	public void handleDeviceNotReachableError(String message)
	{			
		// Shares the sync-error flag, so startCommand reports it exactly like a sync error.
		_errorMessage = "Could not access a Project on one of the Project's Devices";
		_syncError = true;
	}

	@Override
	public boolean isWatchingList()
	{
		// Reports the shared flag: it is true after a confirmed start and also after a confirmed
		// stop.
		return _successfulVarWatchSubscription;
	}
}
