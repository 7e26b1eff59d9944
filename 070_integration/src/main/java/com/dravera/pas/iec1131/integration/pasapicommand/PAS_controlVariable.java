/*
 * Writes given values into named variables on the device and waits for the device to confirm each
 * write. inspectCommand resolves each name to a link and builds watched variables, which it adds
 * to a dedicated watch list. It pre-checks and validates each value, sets a display format from
 * the value's radix prefix, starts control and polls once a second until the listener callback
 * reports success or the wait runs out. The polling loop and the listener callbacks share the two
 * mutable fields below. Variables are handled one after another, and the first failure ends the
 * command.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ControlForceTypeValidator;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractForceControlCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * 
 * PAS server command which controls the given variables on the device,
 * setting each variable to the corresponding given value.
 */

public class PAS_controlVariable extends AbstractForceControlCommand
							implements IVariableControlFeatureLogicListener {
	/**
	 * Filled by the error callbacks and read only after a wait ends without success, where a
	 * non-empty value becomes the returned message instead of the timeout text.
	 */
	private String _errorMsgFromDevice						=	"";
	/**
	 * Set only by handleControlFeatureEvent on FEATURE_CONTROLLED and polled by the wait loop in
	 * inspectCommand, which resets it to false before each control request.
	 */
	boolean _successfulControlResponse						=	false;
	/**
	 * Every resolved variable is added to the watch list of this name, and
	 * removePasServerWatchControlList deletes lists matching it, ignoring case.
	 */
	private static final String _watchlistName 				= 	"pasServerWatchControlList";
	/**
	 * Used only by removePasServerWatchControlList; inspectCommand calls
	 * VariableWatchLogicControl.getInstance() directly.
	 */
	private VariableWatchLogicControl _logicController 		= 	null;
	

	/**
	 * Timeout for command execution throughout which if command require time
	 * for execution.(seconds)
	 */
	private static final int MAX_TIMEOUT_ITERATION 		= 	60;
	
	/**
	 * Default constructor - gets the variable watch logic controller.
	 */
	public PAS_controlVariable() {
		
		_logicController = VariableWatchLogicControl.getInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCommandNamespace() {
		String strCmdNamespace = 
			"pas.server.api.online.controlvariable";
		return strCmdNamespace;
	}

	/**
	 * startCommand is to be used for any logic which is required at start up. 
	 * This command does nothing here.
	 */
	@Override
	public Map<String, Object> startCommand() {
		return null;
	}
	
	/**
	 * Inspect command - controls each of the given variables with the
	 * corresponding given value and waits for the device response.
	 *  
	 * @param data
	 *            Operation context, containing the variable names and the
	 *            control values
	 * @return Map including the method result and message.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Stored watch lists are loaded only when there is an active project; without one, the
		// link lookups below receive a null project.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if(project != null){
			loadWatchListRoot(project);
		}
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Names and values are paired by index, so value i is written to name i; both keys are
		// expected in the data map.
		List <String> varsToControl	=	(List<String>) data.get("controlVariableNames");
		List <String> controlVariableValues	=	(List<String>) data.get("controlVariableValues");
		
		// Empty or unequal lists are rejected before this command registers as a listener, so this
		// return needs no listener removal.
		if (varsToControl.size() == 0 || controlVariableValues.size() == 0
			|| varsToControl.size() != controlVariableValues.size() )
		{
			methodResult.put("MethodResult", 
					Boolean.FALSE);
			methodResult.put("MethodMessage", 
					"Control failed - Paramaters provided were incorrect.");
			return methodResult;
		}
		
		// Receive logic errors
		
			VariableControlFactory.getInstance().addFeatureListener(this);
	      
			// Each name is fully controlled and confirmed before the next starts, so a failure at
			// index i leaves the earlier variables already controlled.
			for (int i = 0; i < varsToControl.size(); i++)	{
				String varToControl	=	varsToControl.get(i);
				
				// The name is tried first in dotted fully qualified form (brackets converted); if
				// that finds no link, the name as given is tried as a watch path.
				String fqvnDotted = DebugLogicUtilities.replaceBracketWithDotNotation(varToControl, true);
				
				Link linkRes = 
					LinkResolverService.getInstance().getLinkFromDisplayableFormat(
							PlatformLogicPlugin.getProjectManager().getActivePasProject(), 
							ILinkResolver.DisplayFormat.LINK_FROM_FQVN, fqvnDotted);
				
				if (linkRes == null) {
					linkRes = 
						LinkResolverService.getInstance().getLinkFromDisplayableFormat(
								project, 
								ILinkResolver.DisplayFormat.VW_IPATH, varToControl);
				}
				
				List<WatchedVariable> newVars = null;
				//These are the vars that we control
				List<WatchedVariable> controlledVars = new ArrayList<WatchedVariable>();
				
				// One link can give several watched variables, and each of them is later written
				// with the same value.
				if(linkRes != null){
					//Required control vars
					newVars = 
						VariableWatchLogicControl.getInstance().createWatchedVariable(linkRes, null);
				} else {
					System.out.println("No link so cannot proceed - Path to variable possibly incorrect!!! - " + varToControl);
					getLogger().error("No link so cannot proceed - Path to variable possibly incorrect!!! - " + varToControl);
					methodResult.put("MethodResult", 
							Boolean.FALSE);
					methodResult.put("MethodMessage", 
							"No link so cannot proceed - Path to variable possibly incorrect!!! - " + varToControl);
					VariableControlFactory.getInstance().removeFeatureListener(this);
					return methodResult;
				}
					
				if (newVars == null) {
					methodResult.put("MethodResult", 
							Boolean.FALSE);
					methodResult.put("MethodMessage", 
							"Variable name could not be resolved.");
					VariableControlFactory.getInstance().removeFeatureListener(this);
					return methodResult;
				} else {
					//To be controlled
					controlledVars.addAll(newVars);					
					// The variables join the dedicated list, which is deleted only after a
					// successful control; failure paths leave it in place.
					VariableWatchLogicControl.getInstance().addWVToList(_watchlistName, newVars);
				}
				
				// The pre-check covers all variables built from this one name, before any value is
				// parsed or validated.
				boolean  controlVariable = VariableControlManager.performStartPreCheck(controlledVars);
				if (!controlVariable) {
					//Output message and abort
					System.out.println("Pre Check Before Control Failed");
					methodResult.put("MethodResult", 
							Boolean.FALSE);
					methodResult.put("MethodMessage", 
							"Pre Check Before Control Failed");
					VariableControlFactory.getInstance().removeFeatureListener(this);
					return methodResult;
				}
								
				
				// The format comes from the first radix prefix found anywhere in the text, checked
				// in this order: "16#FF" gives HEX, "2#101" BIN, "8#17" OCT, "42" DEC, "TRUE"
				// INDETERMINATE. The digit test reads the first character, so each value is
				// expected to be non-empty.
				FormatTypes value = null;
				String controlValues = controlVariableValues.get(i);
				
				if (controlValues.contains("16#"))	{
					value		=	FormatTypes.HEX;
				} else if (controlValues.contains("2#")) {
					value  		= 	FormatTypes.BIN;
				} else if (controlValues.contains("8#")) {
					value  		= 	FormatTypes.OCT;
				} else if (Character.isDigit(controlValues.charAt(0))){
					value		=	FormatTypes.DEC;
				} else {
					value  		= 	FormatTypes.INDETERMINATE;
				}
				
				for (WatchedVariable newVar : newVars) {
					String controlValue = formatValue(newVar, controlValues);
					
					// A null formatted value ends the command with "Control value is invalid".
					if (controlValue != null) {
						Activator.getLogger().debug("PAS_controlVariable - controlVariables = " + newVar.getVarName());
						Activator.getLogger().debug("PAS_controlVariable - controlValue = " + controlValue);
						//Remove all '_' from control value before we attempt to test it.
						controlValues	=	DebugLogicUtilities.removeChar(controlValue, '_');
						List<String> messages = performDataValidation(newVar, controlValues);
						// The display format is set inside an operation.
						final FormatTypes formatType = value;
						
						// An empty message list from the validator means the value fits the
						// variable's type.
						if(messages.size() == 0){
							
							// The format change goes through a no-undo operation on the workspace
							// editing domain, as EMF transactional models are changed inside a
							// transaction. A failed operation is only logged, and control still
							// goes ahead.
							IUndoableOperation operation = new NoUndoEMFOperation(
									PlatformTransactionUtils.getWorkspaceEditingDomain(),
									"Set Variable Watch List Display Format"){
								protected IStatus doExecute(IProgressMonitor monitor,
										IAdaptable info) throws ExecutionException {
									
									newVar.getDisplayedFormat().setFormat(formatType);
									return Status.OK_STATUS;
								}
							};
							
							try{
								PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
							} catch(ExecutionException ec){
								ExceptionLogger.logException(ec);
								ec.printStackTrace();
							}
							
							// The value is prepared on the watched variable before control starts,
							// so the start call has a value to send.
							ForceControlLogicUtilities.setPrepareValueOnWatchedVariablePasServer(newVar, controlValue);
							
							List<WatchedVariable> variablessToControl = new ArrayList<WatchedVariable>();
							
							variablessToControl.add(newVar);
							// Both shared fields are reset before starting, so a confirmation or
							// error left from the previous variable cannot end this wait.
							_successfulControlResponse	= false;
							// reset the error message of the previous control
							_errorMsgFromDevice			= "";
							VariableControlFactory.getInstance().startControllingVariables(variablessToControl);
						
						
							// Each pass sleeps one second, so the wait lasts about
							// MAX_TIMEOUT_ITERATION (60) seconds. An interrupted sleep skips the
							// increment, so interrupted passes do not count toward the limit.
							int timeoutIter = 0;
							// wait a while for the successful response
							// to be set to true, or time out!!!!
							while(!_successfulControlResponse && 
									timeoutIter < MAX_TIMEOUT_ITERATION){
								try{
									Thread.sleep(1000);
									timeoutIter++;
								} catch(InterruptedException e){
									ExceptionLogger.logException(e);
									e.printStackTrace();
									Activator.getLogger().debug("PAS_controlVariable - sleep exception = ." + e.toString());
								}
							}
							if(!_successfulControlResponse){
								Activator.getLogger().debug("Control Variable command - control command failure - Timeout occured after 60 seconds.");						
								methodResult.put("MethodResult", 
										Boolean.FALSE);
								// A device error recorded by a callback is reported in preference
								// to the fixed timeout text.
								if (!_errorMsgFromDevice.isEmpty())	{
									methodResult.put("MethodMessage", 
											_errorMsgFromDevice);
								}	else	{
									methodResult.put("MethodMessage", 
											"Con failed - Timeout occured after 30 seconds.");
								}	
								VariableControlFactory.getInstance().removeFeatureListener(this);
								return methodResult;
							}	else	{
								// After a confirmed write the dedicated list is removed, and the
								// next name's variables are added to a new list of the same name.
								removePasServerWatchControlList();
							}
							
								
						}
						else{
							//Control failed, return message
							System.out.println("PAS_controlVariable.java  the invalid value is " +
									newVar.getFullyQualifiedName() + "=" + controlVariableValues.get(i));
							methodResult.put("MethodResult", 
									Boolean.FALSE);
							methodResult.put("MethodMessage",
								"Control value is invalid");	
							VariableControlFactory.getInstance().removeFeatureListener(this);
							return methodResult;
						}
					}
					else{
						//Control failed, return message
						System.out.println("PAS_controlVariable.java  the invalid value is " +
								newVar.getFullyQualifiedName() + "=" + controlVariableValues.get(i));
						methodResult.put("MethodResult", 
								Boolean.FALSE);
						methodResult.put("MethodMessage",
						"Control value is invalid");	
						VariableControlFactory.getInstance().removeFeatureListener(this);
						return methodResult;
					}
				}
			}
			
			// This point is reached only after every name and every variable built from it has
			// been confirmed.
			VariableControlFactory.getInstance().removeFeatureListener(this);
			methodResult.put("MethodResult", 
					Boolean.TRUE);
			methodResult.put("MethodMessage", 
					"");
			setCommandExecuted(true);
			System.out.println("PAS_controlVariable command :: startCommand");
			Activator.getLogger().debug("End PAS_controlVariable command :: startCommand () method.");
			return methodResult;
	}	

	/**
	 * StopCommand is to be used for any logic which needs to be performed when
	 * the command is stopped. This command does nothing here.
	 * 
	 * @param data
	 * 		The operation context data, just prior to the command being stopped.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	/**
	 * Only FEATURE_CONTROLLED ends a wait early; every other event is ignored, so the wait
	 * otherwise runs until the timeout.
	 */
	@Override
	public void handleControlFeatureEvent(final ControlFeatureEvent event,
			String pasProjectName) {

		switch (event) {
		case FEATURE_CONTROLLED:
			_successfulControlResponse = true;
			break;
		default:
			// no handling for other events
			break;
		}

	}
	
	/**
	 * Handle a synchronization error.
	 * 
	 */
	public void handleSyncError(String errMess) {
		// A fixed resource message is recorded as the device error, which a timed-out wait then
		// returns.
		_errorMsgFromDevice = ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1;
		
	}

	/**
	 * Handle a device not reachable error.
	 */
	public void handleDeviceNotReachableError(String errMess) {
		// A fixed resource message is recorded here as well, for a device or project that cannot
		// be reached.
		_errorMsgFromDevice = ResourceMessages.PAS_NETWORK_DEV_PROJ_NOT_REACHABLE;
		
	}

	/**
	 * handle a logic error
	 */
	@Override
	public void handleLogicError(String message) {
		// The logic error text is stored as given and returned if the current wait times out.
		_errorMsgFromDevice = message;
	}
	
	/**
	 * The stored watch lists are loaded inside a no-undo operation on the workspace editing
	 * domain. A failed execution is logged and the command continues.
	 */
	private void loadWatchListRoot(final IPasProject project){
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
		IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot"){
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				VariableWatchLogicControl logicController = VariableWatchLogicControl.getInstance();
				logicController.loadStoredLists(project);
				
				return Status.OK_STATUS;
			}
			
		};
		
		try{
			oh.execute(operation, null, null);
		} catch(ExecutionException e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	
	}
	
	/**
	 * A new validator is created for each call; its message list is empty when the value is valid.
	 */
	private static List<String> performDataValidation(final WatchedVariable variable, final String value){
		return new ControlForceTypeValidator().validate(variable, value);
	}
	
	/**
	 * remove the watch list used for controlling
	 */
	private void removePasServerWatchControlList(){
		List<WatchList> watchLists = _logicController.getLists();
		
		for (int j = 0; j < watchLists.size(); j++) {
			// Lists are matched by name ignoring case, so any list whose name matches the
			// dedicated name is removed.
			if (watchLists.get(j).getListName().equalsIgnoreCase(_watchlistName))	{				
				_logicController.removeList(watchLists.get(j));
			}
		}
	}
}
