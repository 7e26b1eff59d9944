/*
 * Lists the names of the visible Program objects in the first project the project manager reports.
 * startCommand reads no request parameters. It collects Program children of the project's
 * POUContainer with ChildrenByTypeCollector, drops hidden ones, and returns their names under POUs
 * with MethodResult always true.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class PAS_listAllPOUsInProject  extends BasePASAPICommand {

	public String getCommandNamespace() {
		
		return "pas.server.api.listAllPOUsInProject";
	}
	
	
	/**
	 * Adds nothing to the base initialisation; the parameters are stored but startCommand does not
	 * read them.
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}


	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("PAS_listAllPOUsInProject::startCommand() - Start.");
		// The project is always index 0 of the manager's name list; with no projects open, get(0)
		// throws IndexOutOfBoundsException.
		String projectName = PlatformLogicPlugin.getProjectManager().getPasProjectNames().get(0);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		PBaseObject pouContainer = (PBaseObject) project.getModel().getChild(POUContainer.class);
		IPBaseObjectCollector<Program> childrenByTypeCollector = new ChildrenByTypeCollector<Program>(Program.class, false);
		// The raw Consumer cast lets the typed collector be passed to accept.
		pouContainer.accept((Consumer) childrenByTypeCollector);
		List<Program> pous = childrenByTypeCollector.getResult();
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", Boolean.TRUE);
		// Hidden programs are filtered out before mapping to names.
		Collection<String> POUs = pous.stream().filter(e -> !e.isHidden()).map(e -> e.getName()).collect(Collectors.toCollection(ArrayList::new));
		// The emptiness test uses the unfiltered list, so when every program is hidden the POUs
		// key holds an empty list and the success message is used.
		if (pous.isEmpty()) {
			methodResult.put("MethodMessage", new StringBuilder("No POUs in project  ").append(projectName).toString());
		}else {
			methodResult.put("POUs", new ArrayList<>(POUs));
			methodResult.put("MethodMessage", new StringBuilder("POU were successfully retrieved for the project: ").append(projectName).toString());
		}
		
		Activator.getLogger().debug("PAS_listAllPOUsInProject::startCommand() - Finish.");
		return methodResult;
	}
}
