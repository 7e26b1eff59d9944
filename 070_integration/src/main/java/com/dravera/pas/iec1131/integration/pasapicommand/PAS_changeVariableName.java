/*
 * Runs the change-variable-name API command. startCommand loads OldName and NewName through
 * PAS_changeVariableNameBase, checks the POU and both names, renames the declaration, and then
 * confirms through EditPOUUtils that the old name is gone and the new one is declared. The outcome
 * is returned as a map with MethodResult and MethodMessage. A RuntimeException becomes a false
 * result that carries its message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This command is used to change the name of a variable.
 */
public class PAS_changeVariableName extends PAS_changeVariableNameBase {

    /**
     *  @see IPASAPICommand#getCommandNamespace()
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.changeVariableName"; //$NON-NLS-1$
    }
    
    /**
     * @see IPASAPICommand#initialise(java.util.Map, 
     * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
     */
    @Override
    public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    	return super.initialise(paramData, mgr);	
    }

    
    /**
     * @see IPASAPICommand#inspectCommand(java.util.Map)
     */
    public Map<String, Object> inspectCommand(final Map<String, Object> data) {
        return null; 
    }
    
    /**
     *  @see IPASAPICommand#stopCommand(java.util.Map)
     */
    public Map<String, Object> stopCommand(final Map<String, Object> data)  {
       
       return null;
    }

    /**
     * @see IPASAPICommand#startCommand()
     */
    @Override
    public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableName :: startCommand () method.");

    	Map<String,Object> methodResult = new HashMap<String,Object> ();
    	// Cleared on each run, because changeName writes it only on failure.
    	_errorMsg = ""; //$NON-NLS-1$
    	try {
	    	String pouName = (String)getParamData().get("POUName"); //$NON-NLS-1$
	    	// The result is ignored. Missing names leave _oldName and _newName at their previous
	    	// values, initially "", and those values then go through checkMandatoryParams.
	    	getMandatoryParams();
	    	Program pou = ProjectNavigation.getPOUByName(pouName);

	    	// Requires a valid POU, a valid new name that is not yet declared, and an old name
	    	// that is declared. Otherwise EditPOUUtils.getLastErrorMessage() is reported.
	    	if (EditPOUUtils.isPouValid(pouName) && checkMandatoryParams(pou)) {
	    		// Checked before the rename, while _oldName is still declared. The flag is passed
	    		// on as the isGlobal argument of changeName and validate.
	    		boolean isExternalVar = EditPOUUtils.isExternalVar(pou, _oldName);
	    		boolean result = changeName(pou, _oldName, _newName, isExternalVar);
	    		
	    		if (result) {
	    			result = validate(pou, _oldName, _newName, isExternalVar);
	    		}
	    		
		    	methodResult.put("MethodResult", result); //$NON-NLS-1$
		    	methodResult.put("MethodMessage", _errorMsg); //$NON-NLS-1$
	    	}
	    	else {
	    		methodResult.put("MethodResult", false); //$NON-NLS-1$
		    	methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage()); //$NON-NLS-1$
		    	return methodResult;
	    	}
	    	
			Activator.getLogger().debug("End PAS_changeVariableName :: startCommand () method.");

			return methodResult;
    	}
    	catch (RuntimeException e) {
			ExceptionLogger.logException(e);
    		e.printStackTrace();
    		methodResult.put("MethodResult", false); //$NON-NLS-1$
    		methodResult.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
    		return methodResult;
    	}
    }
}
