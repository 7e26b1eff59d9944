/*
 * Adds a variable to the active project's global variable list through the add-variable flow
 * inherited from PAS_addVariableBase. startCommand reads the mandatory parameters, fixes the
 * variable class to VAR_GLOBAL, looks up the project's GlobalVariables object, checks the
 * parameters against it, reads the optional ones and then calls addVar. getLineNo supplies the
 * global-specific part: it walks the POU's AST with a VariableLocationVisitor and hands the node
 * list for the requested class to the base getLineNo.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This command add a global variable to the GV Section of Pou
 */
public class PAS_addGlobalVariable extends PAS_addVariableBase {
	@Override
	public String getCommandNamespace() {
	    return "pas.server.api.project.addGlobalVariable";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
    public Map<String, Object> startCommand() {
	    Activator.getLogger().debug("Start PAS_addGlobalVariable :: " + "startCommand () method.");
	    final Map<String, Object> methodResult = new HashMap<String, Object>();
    	// Cleared on each start, so a message left by an earlier run is not returned with this
    	// result.
    	_errorMsg = "";
    	// Obtain parameters
        try {
        	// When a check fails, the base class's _methodResult is returned, not the local map
        	// built here.
        	if(!getMandatoryParams()){
        		return _methodResult;
        	}
        	_varClass = "VAR_GLOBAL";

            // Get the global variables of the active project
            Project project  = PlatformLogicPlugin.getProjectManager().getActiveProject();
            GlobalVariables pou = (GlobalVariables) project.getChild(GlobalVariables.class);
        	// This check runs after the GlobalVariables lookup because it takes that object as the
        	// target.
        	if(!checkMandatoryParams(pou)){
        		return _methodResult;
        	}
        	getOptionalParams();
        	boolean result = addVar(pou);

            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);
            Activator.getLogger().debug("End PAS_addGlobalVariable :: " + "startCommand () method.");
            return methodResult;
        } catch (RuntimeException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
            return methodResult;
        }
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
    protected int getLineNo(POU pou, String varClass) {
        // Return the line number for the given variable class
        AccessHalUtility accessHalUtility = AccessHalUtility.getInstance();
        PElem node = accessHalUtility.getCorrrectAstNode(pou);

        VariableLocationVisitor visitor = new VariableLocationVisitor();
        node.apply(visitor);

        ArrayList nodes = new ArrayList();
        // Matching ignores case. Any other class leaves the list empty, and that empty list is
        // what reaches the base getLineNo.
        if (varClass.equalsIgnoreCase("VAR_GLOBAL")) {
            nodes = visitor.getGlobalVars();

        } else if (varClass.equalsIgnoreCase("VAR_GLOBAL CONSTANT")) {
            nodes = visitor.getGlobalConstantVars();

        } else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN PERSISTENT")) {
            nodes = visitor.getGlobalRetainPerVars();
        }

        return getLineNo(nodes);
    }
}
