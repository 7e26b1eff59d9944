/*
 * Looks up the type definition named Name, wraps it in a one-element selection and runs the
 * platform delete handler on it, so the deletion takes the handler's own path. Only a handler
 * result of Boolean true leads to saving the project and reporting success. Any other result, or
 * an ExecutionException, is reported as false.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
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

/**
 * Deletes the type definition named "Name" from the active project, as PAS_deletePOU deletes a
 * POU: through the platform's delete handler, then saving the project.
 */
public class PAS_deleteTypeDefinition extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteTypeDefinition";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteTypeDefinition::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		String name = (String) getParamData().get("Name");

		// Null when the active project has no type definition of that name.
		TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(name);
		if (type == null) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The specified type definition does not exist.");
			return result;
		}

		List<PBaseObject> selection = new ArrayList<PBaseObject>();
		selection.add(type);
		// A fresh handler is made for each call and given its selection before execute.
		PlatformDeleteHandler delete = new PlatformDeleteHandler();
		delete.setSelection(new StructuredSelection(selection));
		try {
			// The handler's return value decides the outcome: null or false counts as a failed
			// deletion.
			Object value = delete.execute(new ExecutionEvent());
			if (value != null && (Boolean) value) {
				// The project is saved only after a successful delete, so a failed attempt does
				// not save.
				PlatformLogicPlugin.getProjectManager().save();
				result.put("MethodResult", Boolean.TRUE);
				result.put("MethodMessage", "");
			} else {
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "Type definition deletion failed.");
			}
		} catch (ExecutionException e) {
			// Logged, not rethrown; the message is fixed text without the exception's own.
			ExceptionLogger.logException(e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "An error has occured while executing deleteoperation.");
		}

		Activator.getLogger().debug("PAS_deleteTypeDefinition::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
