/*
 * Removes one variable from the active project's PASconnect interface by name. startCommand first
 * rejects a missing variable parameter. removePasconnectVariable then resolves the name and asks
 * the interface controller to remove the entry, returning null on success or a reason.
 * createResult maps that reason to the MethodResult/MethodMessage pair.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Command class for performing the pas.server.api.offline.removePasconnectVar Server API command action.
 *
 */
public class PAS_removePasconnectVar extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.removePasconnectVar";
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();

		String varString = (String) getParamData().get("variable");
		// Null and empty parameters are both rejected before the active project is looked up.
		if(varString==null || varString.isEmpty()){
			return createResult("Expected \"variable\" not found");
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		String errorMessage = removePasconnectVariable(varString, pasProject);
		methodResult = createResult(errorMessage);

		return methodResult;	
	}
	
	private Map<String, Object> createResult(String errorMessage){
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// A null message means success with an empty MethodMessage. Any other string, including an
		// empty one, means failure with that text.
		Boolean successful = new Boolean(errorMessage==null);
		String methodMessage = "";
		if(successful){
			methodMessage = "";
		} else {
			methodMessage = errorMessage;
		}

		methodResult.put("MethodResult", successful);
		methodResult.put("MethodMessage", methodMessage);
		return methodResult;
	}

	/**
	 * 
	 * @param varString name of the variable (either the full namespace or the variable's name)
	 * @param pasProject the project
	 * @return null if the removal was successful, or the reason why the removal was not successful. 
	 */
	public String removePasconnectVariable(String varString, IPasProject pasProject){
		if (!PASconnectUtils.isPASconnectSubProject(pasProject)) {
			return "Project is not in PASconnect subproject mode.";
		} 
		
		String originalVarString = varString;
		// A name starting with "prj::" is treated as a namespace and resolved to its interface
		// model variable. It is then replaced by that variable's link text, which is what gets
		// searched for. Other names are searched exactly as given.
		if(varString.startsWith("prj::")){
			IMAbstractVariable imVar = MappingUtils.getImVarFromNamespace(NameSpaceFormatter.addRTPToPouName(varString));
			if(imVar==null){
				return varString + " could not be resolved to a variable";
			}
			varString = imVar.getLink().toString();
		} 
		
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(pasProject);
		PasconnectInterfaceVar pasconnectVar = controller.findPasconnectInterfaceVar(varString);
		if(pasconnectVar!=null){
			IStatus status = controller.removeVariable(pasconnectVar);
			// The status is compared by identity with OK_STATUS, so any other status object, even
			// one reporting OK, returns its message as an error.
			if(status!=Status.OK_STATUS){
				return status.getMessage();
			}
		} else {
			// The not-found message uses the name as passed in, not the resolved link text.
			return originalVarString + " was not found in PASconnect Interface";
		}
		return null;
	}
}
