/*
 * Serves an API command that renames a multi model object. startCommand checks that the newName
 * and PObject parameters are present and runs PMultiNameValidation on the pair. It then executes a
 * PMultiRenameCommand in the transactional editing domain of the object's project. Each outcome is
 * reported through MethodResult and MethodMessage rather than a thrown exception.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.pmulti.diagram.custom.validation.PMultiNameValidation;
import com.dravera.pas.pmulti.logic.refactoring.PMultiRenameCommand;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;

/**
 * @param newName, PObject (FieldDevice, Block)
 */
public class PAS_renameMulti extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.renameMultiObject";
	}

	@Override
	public boolean initialise(Map<String, Object> paramObjects,	IPASAPIManager sessionSubpackage) {
		// Adds nothing to the base initialise and returns its result unchanged.
		return super.initialise(paramObjects, sessionSubpackage);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();	
		String errorMsg = "";
		boolean success = true;
		String newName = "";
		PObject obj = null;
		try{
			// Both keys are checked before any cast, so a missing parameter gives a Null Parameter
			// message instead of an exception.
			if (getParamData().get("newName")==null || getParamData().get("PObject")==null)
			{
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Null Parameter");
				return methodResult;
			}
			newName =(String) getParamData().get("newName");
			obj = (PObject)getParamData().get("PObject");		
	
			PMultiNameValidation validation = new PMultiNameValidation();
			// A rejected name returns the validator's error text before any edit is attempted.
			if(!validation.isValid(obj, newName)){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", validation.getErrorText());
				return methodResult;
			}
			try {
				PMultiRenameCommand inputIntfCmd = new PMultiRenameCommand(	MultiModelUtils.getTransactionalEditingDomain(obj.getProject()),obj, newName, new HashSet<>());
				inputIntfCmd.execute(null, null);
	
			} catch (ExecutionException e) {
				success = false;
				errorMsg = e.getMessage();
			} 
			methodResult.put("MethodResult", success);
			methodResult.put("MethodMessage", errorMsg);
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());			
		}
		return methodResult;
	}

	
	

	

}
