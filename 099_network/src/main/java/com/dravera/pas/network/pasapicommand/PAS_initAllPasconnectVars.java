/*
 * Registers every mappable PASconnect variable of the active project as a PASconnect interface
 * variable in one batch, then reports the outcome. startCommand delegates to
 * initAllPasconnectVars, which returns null on success or a reason on failure. createResult turns
 * that into the MethodResult/MethodMessage map.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Command class for performing the pas.server.api.offline.initAllPasconnectVars command Server API command action.
 *
 */
public class PAS_initAllPasconnectVars extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.initAllPasconnectVars";
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		String errorMessage = initAllPasconnectVars(pasProject);
		methodResult = createResult(errorMessage);
		
		return methodResult;	
	}
	
	/**
	 * Fails early with a message when the project is not a PASconnect subproject. Otherwise it
	 * builds one interface variable per mappable variable and hands the whole collection to
	 * addVariables in a single call. With no mappable variables an empty collection is passed and
	 * the result is still success.
	 */
	private String initAllPasconnectVars(IPasProject pasProject){
		if (!PASconnectUtils.isPASconnectSubProject(pasProject)) {
			return "Project is not in PASconnect subproject mode.";
		} 

		PasconnectInterfaceController ctrl = PasconnectInterfaceController.getInstance(pasProject);
		Map<String, IPASconnectVar> mappableVariables = ctrl.getMappableVariables();
		Collection<PasconnectInterfaceVar> ifceVars = new ArrayList<PasconnectInterfaceVar>();
		for(IPASconnectVar var : mappableVariables.values()){
			PasconnectInterfaceVar ifceVar = ctrl.createPasconnectInterfaceVar(var);
			ifceVars.add(ifceVar);
		}
		ctrl.addVariables(ifceVars);
		return null;
	}
	
	/**
	 * A null errorMessage gives MethodResult true with an empty message. Any non-null text, even
	 * an empty one, gives false with that text as the message.
	 */
	private Map<String, Object> createResult(String errorMessage){
		Map<String, Object> methodResult = new HashMap<String, Object>();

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
}
