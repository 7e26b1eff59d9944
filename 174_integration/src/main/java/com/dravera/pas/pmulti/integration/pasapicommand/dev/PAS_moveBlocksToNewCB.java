/*
 * Groups existing blocks on a page into a new compound block by running
 * CreateNewComponentBlockCommand with values from the parameter map. initialise rejects the map
 * before the base class sees it unless it holds Page, a non-empty Blocks list, GridPosition,
 * InterfaceList and a non-empty TypeName. startCommand reads those values again, together with the
 * unchecked InstanceName, Author and Comment. On success the result map returns the new block
 * itself under NewCBBlock.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateNewComponentBlockCommand;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * This class implements the command to create a new Compound Block.
 * 
 *
 */
public class PAS_moveBlocksToNewCB extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.moveBlocksToNewCB";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method initializes the object.
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Only the five required entries are checked here. InstanceName, Author and Comment may be
		// absent and reach the command as null.
		boolean value = false;

		Page page = (Page) paramData.get("Page");
		@SuppressWarnings("unchecked")
		List<AbstractBlock> blocks = (List<AbstractBlock>) paramData.get("Blocks");
		GridPosition newCbGp = (GridPosition) paramData.get("GridPosition");
		ComponentInterfaceList interfaceList = (ComponentInterfaceList) paramData.get("InterfaceList");

		String typeName = (String) paramData.get("TypeName");

		if (page != null && blocks != null && blocks.size() > 0 && newCbGp != null && interfaceList != null
				&& typeName != null && !"".equals(typeName)) {
			value = true;
		}

		// The base class initialise runs only for a valid map. A rejected map is never handed to
		// it, and false is returned directly.
		if (value) {
			return super.initialise(paramData, mgr);
		}
		return value;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		Page page = (Page) getParamData().get("Page");
		@SuppressWarnings("unchecked")
		List<AbstractBlock> blocks = (List<AbstractBlock>) getParamData().get("Blocks");
		GridPosition newCbGp = (GridPosition) getParamData().get("GridPosition");
		ComponentInterfaceList interfaceList = (ComponentInterfaceList) getParamData().get("InterfaceList");

		String typeName = (String) getParamData().get("TypeName");
		String instanceName = (String) getParamData().get("InstanceName");
		String author = (String) getParamData().get("Author");
		String comment = (String) getParamData().get("Comment");

		CreateNewComponentBlockCommand newCBCommand = new CreateNewComponentBlockCommand(page, blocks, newCbGp,
				interfaceList, typeName, instanceName, author, comment);

		try {
			// Runs synchronously, with a progress monitor that discards progress reports and with
			// null adaptable info.
			newCBCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e1) {
			e1.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e1.getLocalizedMessage());
		}

		CommandResult result = newCBCommand.getCommandResult();

		if (result.getStatus().isOK()) {
			// The return value of a successful command is cast to CompoundBlock and handed back as
			// a model object, not as a name or a path.
			CompoundBlock cbBlock = (CompoundBlock) result.getReturnValue();
			methodResult.put("MethodResult", true);
			methodResult.put("NewCBBlock", cbBlock);
		} else {
			methodResult.put("MethodResult", false);
			// Every non-OK status gets this fixed message, whatever its real cause.
			methodResult.put("MethodMessage", "command execution cancelled due to wrong parameters.");
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
