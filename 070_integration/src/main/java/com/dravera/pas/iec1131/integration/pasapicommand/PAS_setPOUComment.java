/*
 * Handles a server API command that sets the comment text of a POU looked up by name. startCommand
 * reads the POUName and Comment parameters and hands them to the name-based setPOUComment, then
 * turns the outcome into a map with MethodResult and MethodMessage. The name-based overload
 * resolves the POU and delegates to the static overload. That overload writes the comment, stamps
 * the modification date and saves the POU's resource.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_setPOUComment extends BasePASAPICommand {

	public PAS_setPOUComment() {
		super();
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setPOUComment";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setPOUComment::startCommand() - Start.");

		String pouName = (String) getParamData().get("POUName");
		String comment = (String) getParamData().get("Comment");

		Map<String, Object> result = new HashMap<String, Object>();
		try {
			setPOUComment(pouName, comment);
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		}
		catch (Exception e) {
			// Any exception, including the one for a missing POU, becomes a FALSE result whose
			// message is the exception's message.
			ExceptionLogger.logException(e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
		}

		Activator.getLogger().debug("PAS_setPOUComment::startCommand() - Finish.");
		return result;
	}

	private void setPOUComment(String pouName, String comment) throws Exception {
		POU pou = ProjectNavigation.getPOUByName(pouName);
		if (pou == null) {
			throw new Exception("POU with the specified name does not exist.");
		}
		setPOUComment(pou, comment);
	}

	private static void setPOUComment(POU pou, String comment) {
		IEC1131TEDUtils.setPOUComment(pou, comment);
		IEC1131TEDUtils.setLastModificationDate(pou);
		// Saving comes last so that both the comment and the new modification date are written in
		// the one save.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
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
