/*
 * Handles the API command that deletes POU container folders by name from the active project. It
 * collects every `POUContainerFolder` in the project tree, keeps those whose name equals the given
 * one exactly, and passes them all in one selection to the platform delete handler. `startCommand`
 * maps the boolean from `deleteFolder` to `MethodResult`, naming the folder in the failure
 * message. Any exception is logged and returned as a false result with its message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

public class PAS_deletePOUFolder extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deletePOUFolder";
	}

	@Override
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deletePOUfolder :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// A missing `FolderName` is passed on as null.
		String folderName = (String) getParamData().get("FolderName");

		try
		{
			boolean result = deleteFolder(folderName);
			
			if(result)
			{
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("MethodMessage", "");
				
			}else{
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", String.format("Could not delete the folder entitled '%s'.", folderName) );
			}
		}
		catch(Exception re)
		{
			ExceptionLogger.logException(re);
			Activator.getLogger().error("PAS_deletePOUfolder failed:: startCommand () method." + re.getMessage(), re);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", re.getMessage());
			return methodResult;
		}

		return methodResult;
	}

	public boolean deleteFolder(String folderName) throws ExecutionException
	{
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
		// The collector visits the whole project tree and gathers every `POUContainerFolder`,
		// whatever its depth.
		ChildrenByTypeCollector<POUContainerFolder> collector = new ChildrenByTypeCollector<POUContainerFolder>(POUContainerFolder.class);
		project.accept(collector);		

		for (IEC1131Container folder : collector.getResult())
		{		
			// A folder is selected only if its name is non-empty and matches exactly, case
			// included. Several folders with the same name are all deleted together.
			if (!folder.getName().isEmpty() && folder.getName().compareTo(folderName) == 0)
			{
				selectedNodes.add(folder);
			}		
		}

		PlatformDeleteHandler deleteFolder = new PlatformDeleteHandler();
        StructuredSelection selection = new StructuredSelection(selectedNodes);
        deleteFolder.setSelection(selection);
        ExecutionEvent event = new ExecutionEvent();
        // Any non-null return value from the handler counts as success, whatever its type or
        // Boolean value. A null return makes `startCommand` report that the folder could not be
        // deleted.
        Object value = deleteFolder.execute(event);
        return value != null;
        
	}

	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}
}
