/*
 * Registers an API command under the wireBlockToBlock namespace. Its startCommand resolves the
 * programPath parameter (a lower-case key, unlike the other commands here) to a block instance. It
 * then asks the base class for that block's page definition with the flag false. inspectCommand
 * and stopCommand return null.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * Not implemented yet: reports a failure result when the page is found.
 *
 */
public class PAS_wireBlockToBlock extends BasePMultiAPICommand{

	@Override
	public String getCommandNamespace() {
		
		return "pas.server.api.project.wireBlockToBlock";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();	
		String programPath = (String)getParamData().get("programPath");
	
		TBlockInstance bi = MultiInstanceController.getInstance(
				ProjectUtils.getActiveProject()).findBlockInstance(
				new Link(programPath));
		// When no page definition comes back, the returned map is empty and carries no
		// MethodResult key at all.
		PageDefinition pageDef = getPageDefinition(bi, false);
		if (pageDef != null)
		{
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "not implemented yet!");			
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
