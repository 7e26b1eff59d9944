package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The PAS_addGlobalVariableSection class represents the command to add or overwrite 
 * a global variable section of the project.
 * 
 * The command allows you to add or overwrite the current global variable that 
 * is in the project.
 */
public class PAS_addGlobalVariableSection extends BasePASAPICommand {
    
    /**
     * Returns the namespace of the command as a string.
     * 
     * Each PAS API command needs to implement this method in order for the 
     * pas server to know the name space of the command. Note that each 
     * command name space has to be unique and it is up to the plug-in 
     * developer to ensure that. 
     * 
     * In this case the name space is pas.server.api.project.addGlobalVariableSection
     * 
     * @return A string reflecting the name space
     */
    public String getCommandNamespace() {
        return "pas.server.api.project.addGlobalVariableSection";
    }
    
    /**
     * This method initialises PAS_addGlobalVariableSection command. Note that this 
     * method is called by the platform and there is no need for this method 
     * to be called elsewhere (and it should not be).
     * 
     * @param paramData
     *   The method parameters
     *   
     * @param mgr
     *   A reference to the API manager
     */
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
        return super.initialise(paramData, mgr);
    }

	/**
	 * This method will add the given VariableSection String to the active project.
	 *
	 * @return a Map<String, Object> which specifies method status and a message.
	 */
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_addGlobalVariableSection :: " + "startCommand () method.");
        final Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			// Obtain parameters
			System.err.println("Got to the Start PAS_addGlobalVariableSection");
		    String content = (String) getParamData().get("Content");
            Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
            GlobalVariables globimpl = (GlobalVariables)project.getChild(GlobalVariables.class);
			// The whole global variable section is replaced with the given content, so this both
			// adds and overwrites. The content is not checked here; EditPOUUtils decides how to
			// handle null.
			boolean result = EditPOUUtils.updateProject(globimpl, content, null);
            methodResult.put("MethodResult", result);
            // This command never assigns _errorMsg, so the message is always empty and success or
            // failure shows only in MethodResult.
            methodResult.put("MethodMessage", _errorMsg);
            Activator.getLogger().debug("End PAS_addGlobalVariableSection :: " + "startCommand () method.");
            return methodResult;
        } catch (RuntimeException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
            return methodResult;
		}
	}
	
	/**
	 * This method inspects the command. 
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
	}

    /**
     * This method stops the command. 
     */
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
    
	private String _errorMsg = "";
}
