package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * This command adds a new POU to the active project.
 */
public class PAS_addNewPOU extends BasePASAPICommand {
	/**
	 * Returns the namespace of the command as a string.
	 * 
	 * Each PAS API command needs to implement this method in order for the
	 * pas server to know the name space of the command. Note that each
	 * command name space has to be unique and it is up to the plug-in
	 * developer to ensure that.
	 * 
	 * In this case the name space is pas.server.api.project.addPOU
	 * 
	 * @return A string reflecting the name space
	 */
	@Override
    public String getCommandNamespace() {
		return "pas.server.api.project.addPOU";
	}

	/**
	 * This method initialises PAS_addNewPOU command. Note that this
	 * method is called by the platform and there is no need for this method
	 * to be called elsewhere (and it should not be).
	 * 
	 * @param paramData
	 * The method parameters
	 * 
	 * @param mgr
	 * A reference to the manager
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/**
	 * Creates the new POU and, if variable and code paths are given, puts
	 * their content into it.
	 * 
	 * @return the result object as Map
	 */
	public Map<String, Object> startCommand() {
		final Project project;
		project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		Activator.getLogger().debug("Start PAS_addNewPOU :: " + "startCommand () method.");
	    System.err.println("Got to the start of PAS_addNewPOU");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// Obtain parameters
        String pouName = (String) getParamData().get("Name");
        String language = (String) getParamData().get("Language");
        String pouType = (String) getParamData().get("POUType");
        String varPath = (String) getParamData().get("VarsPath");
        String codePath = (String) getParamData().get("CodePath");
        String folder = (String) getParamData().get("Folder");
        String comment = (String) getParamData().get("Comment");
        String returnType = (String) getParamData().get("ReturnType");
        // When no return type is given it defaults to BOOL, and a missing comment becomes an empty
        // string, so newPOU never receives null for either.
        returnType = returnType == null ? "BOOL" : returnType;
        comment = comment == null ? "" : comment;
        POUContainer pouFolder = null;
    	// check if the Folder exists or not
    	if (null == folder || folder.isEmpty()) {
    		pouFolder = (POUContainer)project.getChild(POUContainer.class);
    	}
        else{
        	POUContainer container = ProjectNavigation.getPOUContainer(project);
        	pouFolder =  (POUContainer)ProjectNavigation.getFolderByPath(container, folder);
        }
        if (null == pouFolder) {
        	return generateResult(NLS.bind(ResourceMessages.PASAPI_CannotFindFolder, folder), false);
        }
        // check if the pou name is valid
		A61131NameValidation validator = new A61131NameValidation();
		// The name is checked against the target folder so that clashes within that folder are
		// caught before anything is created.
		if (!validator.isPathAndNameValid(pouName, pouFolder)) {
        	return generateResult(validator.getErrorText(), false);
		}
		// check if the Language exists or not
		if(POULanguage.getByName(language) == null){
        	String errorMessage = NLS.bind(ResourceMessages.PASAPI_InvalidLanguage, language, pouName);
        	return generateResult(errorMessage, false);
		}
		
        URL varURL = PAS_putPOU.getFileURL(varPath);
        URL codeURL = PAS_putPOU.getFileURL(codePath);
        // If only one of the two paths resolves, both files are still required here, so a missing
        // half fails before the POU is created.
        boolean isFile = (varURL != null || codeURL != null);
        if (isFile) {
            File varFile = PAS_putPOU.getFile(varURL);
            File codeFile = PAS_putPOU.getFile(codeURL);
			if (varFile == null || codeFile == null) {
	        	return generateResult("The File location is not correct.", false);
			}
        }
		
		// The earlier checks all return before this call, so a failed check never leaves a
		// half-made POU behind.
		POU pou = POUController.newPOU(pouFolder, pouName, POULanguage.get(language), pouType, returnType, comment);

		if (pou == null) {
        	return generateResult("Failed to create the POU", false);
		}
		// Update the problem markers
		ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
		markerUtils.updateProblemMarkers(pou.getProject(), pou);
        
		PASAPIXMLRPCHandler apiHandler = new PASAPIXMLRPCHandler(new PASAPIManager(new PASServer(new PASServerConfiguration())));	
		// Content is loaded only when both paths are given, by calling the put-POU command through
		// a newly built XML-RPC handler; if that call fails, the POU just created is deleted again
		// and the call's result is returned.
		if(varPath != null && codePath != null) {
		    methodResult = apiHandler.PAS_putPOU(pou.getName(), varPath, codePath, true);
		    // Assumes the put-POU result always holds a Boolean MethodResult; a missing value
		    // throws when it is unboxed.
		    if (!(Boolean)methodResult.get("MethodResult")) {
		    	apiHandler.PAS_deletePOU(pou.getName(), true);
		    	return methodResult;
		    }
		}
    	String safetyType = pou.getSafetytype().getLiteral();
        methodResult.put("MethodResult", true);
        methodResult.put("MethodMessage", "");
		methodResult.put("SafetyType", safetyType);
		// POUExists is set for every type except FUNCTION.
		if (!pouType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getLiteral())) {
			methodResult.put("POUExists", true);
		}
		Activator.getLogger().debug("End PAS_addNewPOU :: " + "startCommand () method.");

		return methodResult;

	}
	
	private Map<String, Object> generateResult(String message, boolean success) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("MethodResult", success);
		result.put("MethodMessage", message != null ? message : "");
		return result;
	}
}
