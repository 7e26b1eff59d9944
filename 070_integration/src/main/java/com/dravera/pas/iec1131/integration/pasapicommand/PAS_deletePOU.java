/*
 * Handles the API command that deletes a program organisation unit found by name. A deployed unit
 * of type `PROGRAM_LITERAL` is protected unless `ForceDelete` is true. Deletion itself runs the
 * platform delete handler on a one-element selection. On success the project manager saves the
 * project, and the result map reports the outcome. A false or null handler result and an
 * `ExecutionException` each become a false `MethodResult` with a fixed message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

public class PAS_deletePOU extends BasePASAPICommand{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deletePOU";
	}

	@Override
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand(){
		Activator.getLogger().debug("PAS_deletePOU::startCommand() - Start.");

		Map<String, Object> result = new HashMap<String, Object>();
		String pouName = (String) getParamData().get("POUName");
		// `Boolean.TRUE.equals` makes a missing or non-Boolean `ForceDelete` count as false.
		Boolean forceDelete = Boolean.TRUE.equals(getParamData().get("ForceDelete"));

		Program program = ProjectNavigation.getPOUByName(pouName);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
		// There are three outcomes. An unknown name fails. Deletion goes ahead when forced, when
		// the type is not `PROGRAM_LITERAL`, or when the program is not deployed. So only a
		// deployed `PROGRAM_LITERAL` without force reaches the refusal message.
		if(program == null){
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The specified POU does not exist.");

		} else if (forceDelete ||
				(!forceDelete && ProgramType.PROGRAM_LITERAL != program.getType()) || 
				(!forceDelete && !DeploymentUtilities.isDeployed(pasProject, program.getLink()))) {
			result = deleteProgram(program);

		} else {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The POU is deployed. Undeploy it or specify force delete to delete it.");
		}

		Activator.getLogger().debug("PAS_deletePOU::startCommand() - Finish.");

		return result;
	}

	/***
	 * Deletes a specified program object.
	 * @param program
	 * @return the command result map, successful if the deletion was handled successfully.
	 */
	private Map<String, Object> deleteProgram(Program program){
		List<PBaseObject> programList = new ArrayList<PBaseObject>();
		programList.add(program);
		// The handler acts on a selection, so the program is wrapped in a one-element
		// `StructuredSelection`.
		PlatformDeleteHandler delete = new PlatformDeleteHandler();
		delete.setSelection(new StructuredSelection(programList));

		Map<String, Object> result = new HashMap<String, Object>();
		try{
			Object value = delete.execute(new ExecutionEvent());
			// Only a non-null true counts as success. Saving happens only in this case, so a
			// failed delete leaves the project unsaved by this command.
			if(value != null && (Boolean) value) {//true
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				pManager.save();
				result.put("MethodResult", Boolean.TRUE);
				result.put("MethodMessage", "");
				Activator.getLogger().debug("PAS_deletePOU::startCommand() - POU deleted successfully.");
			} else {//false
				String message = "POU deletion failed.";
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", message);
				Activator.getLogger().debug("PAS_deletePOU::startCommand() - " + message);
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			String message = "An error has occured while executing deleteoperation.";
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_deletePOU::startCommand() - " + message);
		}

		return result;
	}
}
