/*
 * Runs the change-variable-location API command through the steps inherited from
 * PAS_changeVariableLocationBase, called in a fixed order, and packs the outcome into a map with
 * MethodResult and MethodMessage. It reads the parameters, checks the POU and the request, and
 * rewrites the declaration's location. It then reads the parsed POU again to confirm the change
 * took effect.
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
 * This command is used to change the location of a variable.
 * 
 */
public class PAS_changeVariableLocation extends PAS_changeVariableLocationBase {

    /**
     *  @see IPASAPICommand#getCommandNamespace()
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.changeVariableLocation"; //$NON-NLS-1$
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
     * @see IPASAPICommand#startCommand()
     */
    @Override
    public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableLocation :: startCommand () method.");

    	Map<String,Object> methodResult = new HashMap<String,Object> ();
    	// Cleared on each run, because changeLocation and validate write it only on failure.
    	_errorMsg = ""; //$NON-NLS-1$
    	try {
	    	String pouName = (String)getParamData().get("POUName"); //$NON-NLS-1$
	    	// The return value is ignored. If VarName or NewLocation is missing, the fields keep
	    	// their previous values, initially "" and -1. isLocationValid in checkMandatoryParams
	    	// then rejects -1.
	    	getMandatoryParams();
	    	Program pou = ProjectNavigation.getPOUByName(pouName);

	    	// POU validity is checked first, so checkMandatoryParams runs only for a valid POU. A
	    	// failure in either check reports EditPOUUtils.getLastErrorMessage() instead of
	    	// _errorMsg.
	    	if (EditPOUUtils.isPouValid(pouName) && checkMandatoryParams(pou)) {
	    		boolean result = changeLocation(pou, true);
	    		
	    		if (result) {
	    			// Validation runs only after a successful edit, so MethodMessage carries the
	    			// text of whichever step failed first.
	    			result = validate(pou, false);
	    		}
	    		
		    	methodResult.put("MethodResult", result); //$NON-NLS-1$
		    	methodResult.put("MethodMessage", _errorMsg); //$NON-NLS-1$
	    	}
	    	else {
	    		methodResult.put("MethodResult", false); //$NON-NLS-1$
		    	methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage()); //$NON-NLS-1$
		    	return methodResult;
	    	}
	    	
			Activator.getLogger().debug("End PAS_changeVariableLocation :: startCommand () method.");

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
    
    /**
     * @see IPASAPICommand#inspectCommand(java.util.Map)
     */
    public Map<String, Object> inspectCommand(final Map<String, Object> data) {
        return null; 
    }
    
    /**
     *  @see IPASAPICommand#stopCommand(java.util.Map)
     */
    public Map<String, Object> stopCommand(final Map<String, Object> data) {
       return null;
    }
}
