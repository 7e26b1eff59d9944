/*
 * Creates a new worksheet page named by ProgramName in the programs container of the active
 * project's multi program, and saves it. It reports success only when the created page carries the
 * requested name. The result map holds the page's actual name under ProgramName, together with
 * MethodResult.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the command to create a PasMulti Program.
 * 
 *
 */
public class PAS_createPasMultiProgram extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPasMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		String programName = (String) getParamData().get("ProgramName");

		// get the programs container using the current active pas project
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		// The false argument is passed unchanged to createWorksheet, and its effect is decided
		// there.
		PageDefinition pageDef = new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false,
				programName);
		savePage(pageDef);

		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("ProgramName", pageDef.getName());
		// If the page ends up with a different name, MethodResult is false even though the page
		// was already saved above.
		if ((pageDef != null) && (programName.equals(pageDef.getName()))) {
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
