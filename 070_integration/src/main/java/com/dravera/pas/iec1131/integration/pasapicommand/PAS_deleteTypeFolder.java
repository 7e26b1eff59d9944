/*
 * Deletes every type folder in the active project whose name matches the FolderName parameter, as
 * the offline server API command named by getCommandNamespace. startCommand reads the parameter,
 * calls deleteFolder, and turns its boolean into a MethodResult/MethodMessage map. deleteFolder
 * walks the project model with a ChildrenByTypeCollector, gathers the matching TypeContainerFolder
 * nodes, and hands them as a selection to the platform delete handler, the same handler the GUI
 * delete action uses. Any exception along the way is logged and returned as a false result
 * carrying the exception message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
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

public class PAS_deleteTypeFolder extends BasePASAPICommand {

	/***********************************************************************************************
	 * FUNCTION: getCommandNamespace
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteTypeFolder";
	}

	/***********************************************************************************************
	 * FUNCTION: initialise
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/***********************************************************************************************
	 * FUNCTION: startCommand This is the entry point into the command.
	 */
	@SuppressWarnings({ "nls" })
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deleteTypefolder :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<>();

		String folderName = (String) getParamData().get("FolderName");
		try {
			boolean result = deleteFolder(folderName);
			// A false result means the delete handler returned null, and the message names the
			// requested folder so the caller can tell which request failed.
			if (result) {
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("MethodMessage", "");
			} else {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", String.format("Could not delete the folder entitled '%s'.", folderName));
			}

			return methodResult;
		} catch (Exception re) {
			ExceptionLogger.logException(re);
			Activator.getLogger().error("PAS_deletePOUfolder failed:: startCommand () method." + re.getMessage(), re);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", re.getMessage());
			return methodResult;
		}

	}

	/***********************************************************************************************
	 * FUNCTION: deleteFolder
	 */
	@SuppressWarnings("nls")
	public boolean deleteFolder(String folderName) throws ExecutionException {

		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();

		// The collector visits the whole project tree through accept and keeps only
		// TypeContainerFolder nodes; the loop reads them as IEC1131Container to get their names.
		ChildrenByTypeCollector<TypeContainerFolder> collector = new ChildrenByTypeCollector<>(TypeContainerFolder.class);
		project.accept(collector);

		// Names are compared exactly and case-sensitively with compareTo, so every folder with
		// that name is selected and deleted together, and folders with empty names are skipped.
		for (IEC1131Container folder : collector.getResult()) {
			if (folder.getName().isEmpty())
				continue;

			if (folder.getName().compareTo(folderName) == 0) {
				selectedNodes.add(folder);
			}
		}

		// The delete is delegated to the platform delete handler by giving it the matching nodes
		// as its selection and running it with an empty ExecutionEvent.
		PlatformDeleteHandler deleteFolder = new PlatformDeleteHandler();
		StructuredSelection selection = new StructuredSelection(selectedNodes);
		deleteFolder.setSelection(selection);
		ExecutionEvent event = new ExecutionEvent();
		Object value = deleteFolder.execute(event);

		// Success is judged only by whether execute returned a non-null value.
		return value != null;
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
