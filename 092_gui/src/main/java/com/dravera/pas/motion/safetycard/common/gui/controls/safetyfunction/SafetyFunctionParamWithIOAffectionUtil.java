package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.FunctionIOActivationUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Writes one safety function parameter and asks before a change would deactivate IOs that still
 * have connections.
 */
public class SafetyFunctionParamWithIOAffectionUtil
{
	private final ISafetyFunctionController _safetyFunctionController;
	private final SafetyParameterNames _safetyParameter;
	/**
	 * Static, so one confirmation dialog shown for any parameter blocks updates from every
	 * instance until it closes.
	 */
	private static int dialogCnt = 0;	
	private final List<FunctionIO> _dependentIOs = new ArrayList<>(); 
	
	public SafetyFunctionParamWithIOAffectionUtil(ISafetyFunctionController safetyFunctionController, SafetyParameterNames safetyParameter) 
	{
		super();
		_safetyFunctionController = safetyFunctionController;
		_safetyParameter = safetyParameter;
		detectDependentIOs();
	}

	private void detectDependentIOs()
	{
		_dependentIOs.clear();
		// The dependent IO list is fixed at construction; a later model change is not seen until a
		// new helper is built.
		_dependentIOs.addAll(FunctionIOActivationUtils.detectDependentIOs(_safetyFunctionController.getModel(), _safetyParameter));
	}

	
	
	/**
	 * Will be called whenever the parameter value is going to be changed.
	 * 
	 * @param value the new value that the user selected
	 * @return <code>true</code> means the parameter value was updated and the IO and its connections was disabled. In this case
	 * the superclass should not set the value in the model in updateSafeParameter.
	 * 
	 * @throws ExecutionException
	 * @throws InvalidSafeParameterException
	 */
	public boolean updateParameter(Object value) throws ExecutionException, InvalidSafeParameterException
	{
		SafetyFunction safetyFunction = _safetyFunctionController.getModel();
		
		List<FunctionIO> affectedIOs = FunctionIOActivationUtils.getAffectedIO(_dependentIOs, _safetyParameter.getParamName(), value);
	
		// Only IOs that are both active and connected need confirming; inactive or unconnected
		// affected IOs are changed without a prompt.
		FunctionIO[] ioWithConnections = affectedIOs.stream().filter(e -> e.isActive() && SafetyCardConfigUtil.hasConnection(e)).toArray(FunctionIO[]::new);
				
		boolean shouldcontinue = true;
		if (dialogCnt > 0)
		{// a dialog is already being shown
			// A re-entrant call made while the dialog is open returns false, so the caller
			// restores its widget from the model.
			return false;
		}
		if(ioWithConnections.length > 0) 
		{
				// If the prompt throws, the counter is never decremented and every later update
				// returns false.
				dialogCnt++;
				String confirmationMessage = SafetyCardConfigUtil.getConfirmConnectionDeletionMessage(safetyFunction, ioWithConnections);
				shouldcontinue = GUIUtils.promptConfirmDialog(Messages.DeleteConnectionsDialog_Title, confirmationMessage);
				dialogCnt--;
		}
		
		if(shouldcontinue)
		{
			//setParameter
			FunctionIOActivationUtils.updateSafetyFunctionParameter(_safetyParameter, safetyFunction, value, GUIUtils.getUndoContextForEditor(SafetyCardConfigUtil.getSafetyCard(safetyFunction)));
		}
		
		// True means the value was written; false means the user cancelled or another dialog was
		// open.
		return shouldcontinue;		
	}
}
