package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ControlForceTypeValidator;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractForceControlCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Handles the pas-API server force command. It forces and unforces PLC variables through a
 * dedicated watch list and waits for the device to confirm each request. It also registers itself
 * as a force feature listener so that it can count the confirmations as they arrive.
 */
public class PAS_forceVariable extends AbstractForceControlCommand implements IVariableForceFeatureLogicListener{
	
	/**
	 * Error message received from device
	 */
	private String _errorMsgFromDevice = "";
	
	/**
	 * constants used for removal of ".RTP" string from variable names returned from device
	 */
	private final String PasRtpString = ".RTP";
	
	/**
	 * flag set to true once initialized method has been called
	 */
	boolean _hasBeenInitialised = false;
	
	/**
	 * reference to Logger
	 */
	private static Logger _logger = null;
	
	/**
	 * reference to variable watch list controller
	 */
	VariableWatchLogicControl _logicController =null;
	
	/**
	 * name of the variable watch list used by the RPC API interface
	 */
	private static final String _watchlistName ="pasServerWatchForceList"; 
	
	/**
	 * internal table of variables forced by pas-Api Server force command
	 * key = fully qualified variable name
	 */
	private Map<String,WatchedVariable> _internalForceVariables =null;
	
	/**
	 * watch list used to force variables
	 */
	private static WatchList _watchList = null;
	
	/**
	 *Number of start Force responses received from the device
	 */
	private int _numForceStartedResponses = 0; 
	
	/**
	 *Number of stop Force responses received from the device
	 */
	private int _numForceStoppedResponses = 0; 
	
	/**
	 * constant represents that number of iterations that the main thread will sleep for when waiting the variable force responses before a time-out occurs
	 */
	private static final int MAX_TIMEOUT_ITERATION = 60; //60 seconds is the time-out value
	
	public PAS_forceVariable (){
		super();
		_logicController = VariableWatchLogicControl.getInstance();
		_internalForceVariables = new HashMap<String,WatchedVariable>();
	}
	
	@Override
	public boolean initialise(Map<String,Object> paramData, IPASAPIManager mgr){
		super.initialise(paramData, mgr);
		// The watch list is set up only once per instance. _watchList is static, so all instances
		// share the list found or created here.
		if (!_hasBeenInitialised) {
			createAndInitialiseWatchList();
			_hasBeenInitialised=true;
		}
		return true;
	}
	
	/**
	 * method will initialize the member fields of this force class with variables that are already currently being forced in the PA Builder DE plug-in e.g. forcing at design time  
	 */
	private void createAndInitialiseWatchList(){
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null){
			VariableWatchLogicControl.getInstance().loadStoredLists(project);
		}
		
		List<WatchList> watchedVarLists = VariableWatchLogicControl.getInstance().getLists();
		// if there is already a list then use it
		if (watchedVarLists != null){
			for (WatchList currentList : watchedVarLists){
				// Names are matched ignoring case. If several lists match, the last one wins.
				if (currentList.getListName().equalsIgnoreCase(_watchlistName)){
					_watchList = currentList;
				}
			}
		}
		
		if (_watchList != null){
			
			//list already exists so remove all variables that are actually no longer being forced 
			List<ForceListItem> forceItems = ForceControlUtils.getForceItems();
			List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
			for (WatchedVariable var : _watchList.getVariables()){
				// check if this variable is not in the forced variables load in from project - if not then remove the force control manger pause
				boolean found = false;
				for (ForceListItem forceItem : forceItems){
					List<ForceJob> jobs = forceItem.getChildren();
					for (ForceJob forceJob : jobs){
						Collection<JobItem> jobItems = forceJob.getJob().values();
						for (JobItem jobItem : jobItems){
							// Variables and job items are matched by comparing their link strings,
							// ignoring case.
							if (jobItem.getLink().toString().equalsIgnoreCase(var.getLink().toString())){
								ForceControlLogicUtilities.setForceAttribute(var, true);
								VariableForceFactory.getInstance().initialiseVariableWithForceManager(var, forceJob);
								
								// add this to the list od already forced variables 
								_internalForceVariables.put(DebugLogicUtilities.arrayToString(GlobalNameService.getInstancePath(jobItem.getFullyQualifiedVariableName(),jobItem.getDeviceName())), var);
								
								found = true;
							}
						}
					}
				}
				
				if (!found)
					varsToRemove.add(var);
				
			}
			
			// Variables with no matching force job are removed in one batch after the scan.
			// Removing them inside the loop over getVariables() would change the list while it is
			// being iterated.
			_logicController.removeVariables( varsToRemove);
			
			_watchList.getAllLeafNodes();
			
		}else{
			// A new list is created only when no stored list with this name exists.
			_watchList = ModelFactoryImpl.init().createWatchList();
			_watchList.setListName(_watchlistName);
			
			//add the list to the logic
			VariableWatchLogicControl.getInstance().addList(_watchList);
		}
	
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.forcevariable";
	}
	
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		
		List<Map<String, Object>> arrayForcedVars =new ArrayList<Map<String, Object>>();
		
		// Create the return Map
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String devicePath = (String)data.get("devicePath");
		if(devicePath == null){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Failed find device path");
			return methodResult;
		}
		
		 // The device path is split on dots. Segment 1 names the deployment target and segment 2
		 // is passed to the gateway lookup, so the path needs at least three segments.
		 String [] splitPath = devicePath.split("\\.");
		 IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		 AbstractDeploymentTarget target = DeploymentUtilities.findDeploymentTarget(project, splitPath[1]);
		 String gatewayEntityId = GlobalNameService.getGatewayIdFromResource(project.getModel().getName(),target.getName(),splitPath[2]);
		 
		if (gatewayEntityId != null){
			 
			 //Get the orderNumber from the deployment target
			 String orderNumber = target.getOrderNumber();
				
			 //Get the cycle number from the deployment target
			 int releaseCycleNumber = target.getReleaseCycleNumber();
			 
			 List<ForceJob> jobs = getForceJobs(gatewayEntityId, orderNumber, releaseCycleNumber);
			 for (ForceJob job : jobs){
				 Collection<JobItem> jobItems = job.getJob().values();
				 for (JobItem jobItem : jobItems){
					 Map<String, Object> forcedVariableDetails =new HashMap<String, Object>();
					 // Each forced item is reported as a name and value pair. The name has ".RTP"
					 // removed and the value is in the value's default format.
					 forcedVariableDetails.put("ForcedVarName",removeRTP(jobItem.getFullyQualifiedVariableName()));
					 forcedVariableDetails.put("ForcedVarValue",getValue(jobItem));
					 arrayForcedVars.add(forcedVariableDetails);
				 }
			 }
			 methodResult.put("MethodResult", Boolean.TRUE);
			 methodResult.put("MethodMessage", "");
			 methodResult.put("ListOfForcedVars", arrayForcedVars);
			 setCommandExecuted(true);
			 System.out.println("PAS_forceVariable command :: inspectCommand successfull");
		 }else{
			//device path cannot be resolved from link! 
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Failed to find device to inspect forcing");
		 }
		 
		
		Activator.getLogger().debug("End PAS_forceVariable command :: inspectCommand () method.");
		return methodResult; 
	}
	
	private String removeRTP(String forcedVarName){
		if (forcedVarName!=null){
			// Every occurrence of ".RTP" is replaced with a single dot, not only the first one.
			return forcedVarName.replace(PasRtpString, ".");
		}
		return forcedVarName;
	}
	
	@Override
	public Map<String, Object> startCommand() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null){
			// Stored lists are reloaded inside an EMF operation before any variables are added to
			// the server list.
			loadWatchListRoot(project);
		}
		// Create the return Map
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		
		List<String> varsToForce = (List<String>) getParamData().get("forceVariableNames");
		
		List<String> forceVariableValues = (List<String>) getParamData().get("forceVariableValues");

		
		HashMap<String,Link> addedLinks = new HashMap<String,Link>();
		HashMap<Link,WatchedVariable> allForcedVariables = new HashMap<Link,WatchedVariable>(); 
		
		// Names and values are paired by index, so both lists are required and must have the same
		// length.
		if (varsToForce == null || forceVariableValues == null){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Force failed - Empty lists of variables or values passed in.");
			return methodResult;
		}else if (!(varsToForce.size() == forceVariableValues.size())){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Force failed - Variable list and value list not the same size.");
			return methodResult;
		}
		
		for (int i=0;i<varsToForce.size();i++){
			List<WatchedVariable> newVar = null;
			// TODO try using both brackets and dot notation on this project
			
			IPasProject activeproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
						
			// validate input straight away
			String varToForce = varsToForce.get(i);
			// always convert varibale to dot notation before link resolver 
			String fqvnDotted = DebugLogicUtilities.replaceBracketWithDotNotation(varToForce, true);
			// The link is resolved from the fully qualified name first, and the instance path
			// format is tried only if that fails. Names given with brackets, such as a[1], were
			// already converted to dot notation on the line before.
			Link linkRes = LinkResolverService.getInstance().getLinkFromDisplayableFormat(activeproject, ILinkResolver.DisplayFormat.LINK_FROM_FQVN, fqvnDotted);
			if (linkRes == null){
				// fall back to the instance path format
				linkRes = LinkResolverService.getInstance().getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.VW_IPATH, fqvnDotted);	
			}
			
			if (linkRes != null){
				addedLinks.put(varsToForce.get(i), linkRes);
				// Variables are de-duplicated by link. Every nested child is also stored under its
				// own link, so a later name that resolves to a child or to an already added
				// variable reuses that WatchedVariable. It is not added to the watch list again.
				if (!allForcedVariables.keySet().contains(linkRes)){
					newVar = VariableWatchLogicControl.getInstance().createWatchedVariable(linkRes, null);
					for (WatchedVariable nestedVariable : newVar){
							List <WatchedVariable> nestedObjects  = nestedVariable.getAllNestedChildren(nestedVariable.getClass());
							for (WatchedVariable var : nestedObjects){
								allForcedVariables.put(var.getLink(), var);
							}
							allForcedVariables.put(nestedVariable.getLink(), nestedVariable);
					}
					VariableWatchLogicControl.getInstance().addWVToList(_watchlistName,newVar);
				}else{
					WatchedVariable var = allForcedVariables.get(linkRes);
					if (var != null){
						newVar = new ArrayList<WatchedVariable>();
						newVar.add(allForcedVariables.get(linkRes));
					}
				}
				
				// if newVar is null then no variable were valid
				if ( newVar == null){
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage","Failed to find variable.");
					return methodResult;
				}
			
			}else{
				System.out.println("No link so cannot proceed - Path to variable possibly incorrect!!! - "+varsToForce.get(i));
				getLogger().error("No link so cannot proceed - Path to variable possibly incorrect!!! - "+varsToForce.get(i));
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage","No link so cannot proceed - Path to variable possibly incorrect!!! - "+varsToForce.get(i));
				// If any one name fails to resolve, the whole server watch list is removed and no
				// variable is forced. Entries added for earlier names are dropped along with it.
				removePasServerWatchForceList();
				return methodResult;
			}
		}

		if (!VariableControlManager.performStartPreCheck(new ArrayList<WatchedVariable>(allForcedVariables.values()))) {
			
			System.out.println("Pre Check Before Force Failed");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Pre Check Before Force Failed");
			removePasServerWatchForceList();
			return methodResult;
		
		}
		
		List<WatchedVariable> variables = new ArrayList<WatchedVariable>();	
		for (int k=0;k<varsToForce.size();k++){
			Link varLink = addedLinks.get(varsToForce.get(k));
			final  WatchedVariable newVar =  allForcedVariables.get(varLink);
			// try formatting the value and then check if it can be forced
			// if not then the command fails
			String txt = (String)forceVariableValues.get(k);
			FormatTypes value = null;
			// These checks look for a substring, not a prefix, and they run in this order. A value
			// starting with a digit and carrying no radix marker is treated as decimal. Anything
			// else, such as TRUE, is INDETERMINATE.
			if (txt.contains("16#")) {
				value = FormatTypes.HEX;
			} else if (txt.contains("2#")) {
				value = FormatTypes.BIN;
			} else if (txt.contains("8#")) {
				value = FormatTypes.OCT;
			} else if (Character.isDigit(txt.charAt(0))) {
				value = FormatTypes.DEC;
			} else {
				value = FormatTypes.INDETERMINATE;
			}
			// The format is copied into a final local so that the anonymous EMF operation below
			// can read it.
			final FormatTypes formatType = value;

			
			String formattedValue = formatValue(newVar, txt);
			if (formattedValue == null){
				System.out.println("PAS_forceVariable.java  the invalid value is "+newVar.getFullyQualifiedName()+"="+forceVariableValues.get(k));
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage","Value to force to is invalid");
				return methodResult;
			}
			// Underscore digit separators are stripped after formatting and before validation. For
			// example, 16#FF_FF becomes 16#FFFF.
			txt = DebugLogicUtilities.removeChar(formattedValue,'_');
			List<String> messages = performDataValidation (newVar, txt);
			if (messages.size()!=0){
				System.out.println("PAS_forceVariable.java  the invalid value is "+newVar.getFullyQualifiedName()+"="+forceVariableValues.get(k));
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage","Value to force to is invalid");
				return methodResult;
			}
			
			// set the display format 
			final WatchedVariable varToForce = newVar;
			// The display format is a model change, so it runs as a no-undo operation in the
			// workspace editing domain. A failure here is only logged and does not stop the force.
			IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Set Variable Watch List Display Format") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					varToForce.getDisplayedFormat().setFormat(formatType);
					return Status.OK_STATUS;

				}
			};
			
			try {
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
			} catch (ExecutionException ec) {
				ExceptionLogger.logException((Exception) ec);
				ec.printStackTrace();
			}
			
			
			ForceControlLogicUtilities.setPrepareValueOnWatchedVariablePasServer(newVar, formattedValue);
			// The key is the variable name exactly as the caller passed it. stopCommand looks
			// variables up with the same strings, so a different spelling of the same variable
			// will not be found.
			this._internalForceVariables.put(varsToForce.get(k), newVar);
			variables.add(newVar);	
		}
		
		_errorMsgFromDevice = "";
		
		System.out.println("Start Forcing Variable add feature Listener");
		// The listener must be registered before startForcingVariables is called. Otherwise
		// confirmations that arrive quickly would not be counted, and the wait loop would run
		// until it times out.
		VariableForceFactory.getInstance().addFeatureListener(this);
		
		// The count is reset per command because the same instance is reused. Without the reset,
		// earlier confirmations would count toward this request.
		_numForceStartedResponses = 0; // reset to 0 before we start to force
		
		// The value returned here is the number of confirmations to wait for. It can differ from
		// variables.size().
		int numForceVariables = VariableForceFactory.getInstance().startForcingVariables(variables);
		
		int timeoutIter = 0; //Used for the timeout function
		
		// This loop polls counters that handleForceFeatureEvent increments from the force factory.
		// It ends when every started variable has been confirmed, or after MAX_TIMEOUT_ITERATION
		// sleeps of one second, which is about 60 seconds. An interrupted sleep does not advance
		// timeoutIter, so an interrupt adds time rather than ending the wait.
		while(((numForceVariables - this._numForceStartedResponses) > 0) && (timeoutIter < MAX_TIMEOUT_ITERATION)){
		 
			try {
				 Thread.sleep(1000);//1second
				timeoutIter++; //1 second has passed so add one to our number of seconds passed for timeout.
		     } catch (InterruptedException ie) {
		    		ExceptionLogger.logException(ie);
		    		getLogger().error(ie, ie.fillInStackTrace());
		    		Activator.getLogger().debug("PAS_forceVariable command - sleep exception = ." + ie.toString());
		      }
		}
		
		System.out.println("Start Forcing Variable removing feature Listener");
		VariableForceFactory.getInstance().removeFeatureListener(this);
	
		// When the count is still short after the wait, a device error recorded by a listener
		// callback takes precedence over the generic timeout text.
		if ((numForceVariables - this._numForceStartedResponses) > 0) {
			Activator.getLogger().error("Force Variable command - Start forcing command failure - Timeout occured after 60 seconds.");
			methodResult.put("MethodResult", Boolean.FALSE);
			if(!_errorMsgFromDevice.isEmpty())
				methodResult.put("MethodMessage",_errorMsgFromDevice);
			else
				methodResult.put("MethodMessage","Con failed - Timeout occured after 60 seconds.");
			return methodResult;
		}

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		setCommandExecuted(true);
		System.out.println("PAS_forceVariable command :: startCommand");
		Activator.getLogger().debug("End PAS_forceVariable command :: startCommand () method.");
		return methodResult;
	}
	
	private void loadWatchListRoot (final IPasProject project){
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

		IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,IAdaptable info) throws ExecutionException {
				_logicController.loadStoredLists(project);
				return Status.OK_STATUS;
			}
		};

		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			getLogger().error(e, e.fillInStackTrace());
		}
	}
	
	private List<ForceJob> getForceJobs(String gatewayEntityId, String orderNumber, int releaseCycleNumber){
		return VariableForceFactory.getInstance().getForceJobsForDevice(gatewayEntityId, orderNumber,	releaseCycleNumber);
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		
		// Create the return Map
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		List<String> varsToForce = (List<String>) data.get("forceVariableNames");
		
		ArrayList<WatchedVariable> variables = new ArrayList<WatchedVariable>();
				
		// Names that are not in the internal table are skipped. The command fails only when none
		// of the names are found.
		for (int i=0;i<varsToForce.size();i++){
			
			// get the variables that are being forced
			 WatchedVariable watchedVar = _internalForceVariables.get(varsToForce.get(i));
			 if (watchedVar != null)	
				 variables.add(watchedVar);
		}
		
		if (variables.size()<=0){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","Failed to find variable to stop forcing");
			return methodResult;
		}
		
		
		// This follows the same order as startCommand: register the listener, reset the counters,
		// send the request and then wait.
		VariableForceFactory.getInstance().addFeatureListener(this);
		
		
		this._numForceStoppedResponses = 0; // reset to 0 before stop forcing
		this._errorMsgFromDevice = "";
		
		int numForceVariables = VariableForceFactory.getInstance().stopForcingVariables(variables);
		
		int timeoutIter = 0; //Used for the timeout function
		
		// This wait works like the start wait, but it counts FORCE_STOPPED confirmations.
		while (((numForceVariables-this._numForceStoppedResponses) > 0) &&
				(timeoutIter < MAX_TIMEOUT_ITERATION))
			{
				try 
	            {      
					 Thread.sleep(1000); //sleep for 1 second, start again (after timeout ends)
					timeoutIter++; //one second has passed so add one to our number of seconds passed for timeout.
		        } 
	            catch (InterruptedException ie) 
	            {
	            	ExceptionLogger.logException(ie);
		    		getLogger().error(ie, ie.fillInStackTrace());
		    		Activator.getLogger().debug("PAS_forceVariable command - sleep exception = ." + ie.toString());
	            }
			}
			
		System.out.println("Stop Forcing Variable remove feature Listener");
		VariableForceFactory.getInstance().removeFeatureListener(this);
		
		
		if ((numForceVariables - this._numForceStoppedResponses) > 0) {
			Activator.getLogger().debug("Force Variable command - stop force command failure - Timeout occured after 60 seconds.");
			methodResult.put("MethodResult", Boolean.FALSE);
			if(!_errorMsgFromDevice.isEmpty())
				methodResult.put("MethodMessage",_errorMsgFromDevice);
			else
				methodResult.put("MethodMessage","stop force failed - Timeout occured after 60 seconds.");
			
			return methodResult;
		}
		
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

		 IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,IAdaptable info) throws ExecutionException {
				List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
				// The names are looked up again because this block runs later in a separate
				// operation. Each variable found is dropped from the internal table and cleared of
				// its force attribute before it is removed from the watch list.
				for (int i=0;i<varsToForce.size();i++){
					
					// get the variables that are being forced
					 WatchedVariable watchedVar = _internalForceVariables.get(varsToForce.get(i));
					 if (watchedVar != null)	{
						 // need to stop the manager from forcing the variable 
						 _internalForceVariables.remove(varsToForce.get(i));
						 ForceControlLogicUtilities.setForceAttribute(watchedVar, false);
						 VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(watchedVar);
						 // now stop the actual force control manger from forcing
						ForceControlLogicUtilities.setForceAttribute(watchedVar, false);
						 VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(watchedVar);
						 // and now remove it from the list
						 varsToRemove.add(watchedVar);
					 }
				}
				_logicController.removeVariables(varsToRemove);
				varsToRemove.clear();
				return Status.OK_STATUS;
			}
		};

		 
		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage","stop force failed - Varaible state change failed.");
			return methodResult;
		}


		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		setCommandExecuted(true);
		System.out.println("PAS_forceVariable command :: stopCommand");
		Activator.getLogger().debug("End PAS_forceVariable command :: stopCommand () method.");
		return methodResult;
	}

	@Override
	/**
	 * This method is call where there is an issue with the synchronization status of the device
	 * This method is called from variableForceFeatureLogicListener which is added to the FORCE FACTORY to get responses form the device
	 * @param message
	 */
	public void handleSyncError(String message) {
		// The message argument is ignored, and a fixed resource text is stored instead. The wait
		// loop reports it only if a timeout occurs.
		_errorMsgFromDevice = ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1;
	}

	@Override
	/**
	 * This method is called when there is a problem with sending a request to the device
	 * This method is called from variableForceFeatureLogicListener which is added to the FORCE FACTORY to get responses form the device
	 * @param message
	 */
	public void handleDeviceNotReachableError(String message) {
		_errorMsgFromDevice = ResourceMessages.PAS_NETWORK_DEV_PROJ_NOT_REACHABLE;		
	}

	@Override
	/**
	 * This method is called when there is an exception in the connect/disconnect device logic
	 * This method is called from variableForceFeatureLogicListener which is added to the FORCE FACTORY to get responses form the device
	 * @param message
	 */
	public void handleLogicError(String message) {
		// The text given by the logic is stored as-is and is returned to the caller only if the
		// wait times out.
		_errorMsgFromDevice = message;
	}

	@Override
	/**
	 * This method is called to let the pas-API server know that force has started or stopped
	 * This method is called from variableForceFeatureLogicListener which is added to the FORCE FACTORY to get responses form the device
	 */
	public synchronized void handleForceFeatureEvent(ForceFeatureEvent event, String entityName) {
		
		switch (event) {
		case FORCE_STARTED:	
			this._numForceStartedResponses ++;
			break;
		case FORCE_STOPPED:
			this._numForceStoppedResponses ++;	
			break;
		default:
			break;
		}
	}
	
	/**
	 * This returns an empty string when the value cannot be formatted in its default format.
	 */
	public static String getValue(JobItem jobItem) {
		String formattedValue = "";
		final AValue value = jobItem.getValue();
				
		FormattableValueGetterVisitor visitor = new FormattableValueGetterVisitor();
		value.apply(visitor);
		final AFormattableValue fValue = visitor.getFormattableValue();

		final FormatTypes format = fValue.getDefaultFormat();
		try {
			formattedValue = fValue.getFormattedValue(format);
		} catch (InvalidFormatException e) {
			ExceptionLogger.logException((Throwable) e);
			getLogger().error(e, e.fillInStackTrace());
		}
		
		return formattedValue;
	}
	
	/**
	 * The logger is created lazily on first use and then cached in a static field.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PAS_forceVariable.class);
		}
		return _logger;
	}
	
	private static List<String> performDataValidation(final WatchedVariable variable, String value){
	
		List<String> messages = new ControlForceTypeValidator().validate(variable, value);
		return messages;
	
	}
	
	/**
	 * Every list whose name matches is removed, ignoring case. If no list matches, nothing is
	 * removed.
	 */
	private void removePasServerWatchForceList (){
		List<WatchList>  watchLists = _logicController.getLists();
		for (int j=0; j<watchLists.size();j++){
			if (watchLists.get(j).getListName().equalsIgnoreCase(_watchlistName)){
				_logicController.removeList(watchLists.get(j));
			}
		}
	
	}
	
}
