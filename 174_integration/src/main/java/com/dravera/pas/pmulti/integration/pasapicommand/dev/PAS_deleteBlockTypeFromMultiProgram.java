/*
 * Deletes the component block type of the compound block found at ProgramPath, then refreshes an
 * instance tree. The lookup uses the active project taken from the platform project manager.
 * MethodResult is false when no block is found, when the block is not a compound block, or when it
 * has no type.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the Command to delete a block type from the MultiProgram
 * 
 *
 */
public class PAS_deleteBlockTypeFromMultiProgram extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteBlockTypeFromMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method invokes the command.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();

		String programPath = (String) getParamData().get("ProgramPath");
		TBlockInstance bi = MultiInstanceController
				.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject())
				.findBlockInstance(new Link(programPath));

		ComponentBlockType type = null;
		if (bi != null && bi.getAbstractBlock() instanceof CompoundBlock) {
			type = ((CompoundBlock) bi.getAbstractBlock()).getCbType();
		}
		if (type != null) {
			// Deletion targets the type, not the instance found at ProgramPath. refreshTree then
			// runs on the controller of the project that owns the type, not on the one used for
			// the lookup.
			deleteMultiObject((PBaseObject) type);
			MultiInstanceController.getInstance(((PBaseObject) type).getProject()).refreshTree();
			methodResult.put("MethodResult", true);
		} else {
			methodResult.put("MethodResult", false);
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
