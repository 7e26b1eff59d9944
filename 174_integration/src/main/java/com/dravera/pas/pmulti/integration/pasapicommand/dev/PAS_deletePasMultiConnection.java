/*
 * Removes the connections attached to one input interface of a block on the page of the program at
 * ProgramPath, then saves that page. The block is found by location when BlockWithInput contains a
 * dot or comma, and by name otherwise. InputNumber selects its input interface. MethodResult stays
 * false when the program or the block is not found.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the Command to disconnect the interface.
 * 
 *
 */
public class PAS_deletePasMultiConnection extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deletePasMultiConnection";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", false);

		String programPath = (String) getParamData().get("ProgramPath");
		String blockWithInput = (String) getParamData().get("BlockWithInput");
		int inNo = (Integer) getParamData().get("InputNumber");

		TBlockInstance pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject())
				.findBlockInstance(new Link(programPath));

		if (pageBlock != null) {
			Page page = pageBlock.getPage();
			AbstractBlock blockWithIn = null;

			// Identify the input block by its name or its location
			if (blockWithInput.contains(".") || blockWithInput.contains(",")) {
				blockWithIn = getBlockByLocation(blockWithInput, page);
			} else {
				blockWithIn = getBlockByName(blockWithInput, page);
			}

			if (blockWithIn != null) {
				// get the input interface using the index
				InputInterface in = (InputInterface) blockWithIn.getInputInterfaces().get(inNo);
				// The output side is never given. removeConnections receives only the page and the
				// input interface.
				removeConnections(page, in);
				savePage(page.getPageDefinition());
				methodResult.put("MethodResult", true);
			}
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
