/*
 * Converts a list of mapping strings, read from the "mappingString" parameter, into the
 * GEN_NAMESPACE_NAME_NO_PROJ display format of the active project. Each string is resolved to an
 * interface-model variable through MappingUtils. Resolved variables are formatted by the link
 * resolver service and collected, and unresolved strings are set aside. The reply reports success
 * only when every input converted, and on partial success it returns both lists. Any exception,
 * such as a missing parameter making the loop hit null, is logged and becomes a false MethodResult
 * carrying the exception message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_convertMappingStingsToNewFormat extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.convertMappingStingsToNewFormat";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Inspection is not supported; callers get null rather than a result map.
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		try
		{
			List<String> standardMappingList = (List<String>) getParamData().get("mappingString");
			List<String> newFormatString = new ArrayList<>();
			List<String> unrecognisedMappingString = new ArrayList<>();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// Output keeps input order, so converted strings line up with their inputs only when
			// nothing was unrecognised.
			for (String variableDetail : standardMappingList)
			{
				IMAbstractVariable variable = MappingUtils.getImVariable (variableDetail);
				if (variable != null)
				{
					LinkResolverService service = LinkResolverService.getInstance();
					String displayFormat = service.getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, variable.getLink());
					newFormatString.add(displayFormat);
				}
				else
				{
					unrecognisedMappingString.add(variableDetail);
				}
			}
			// Success needs one converted entry per input; an empty input list also lands here,
			// since 0 equals 0, and reports success with an empty list.
			if  (newFormatString.size() == standardMappingList.size())
			{
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("newFormatMappingString", newFormatString);
				methodResult.put("MethodMessage", "All strings converted successfully");
				return methodResult;
			}
			else if  (newFormatString.isEmpty())
			{
				// No input resolved, so neither list is returned, only the failure message.
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Unable to convert any strings");
				return methodResult;
			}
			else
			{
				// Partial case, e.g. 3 inputs with 2 resolved: both lists go back so the caller
				// can see which input failed.
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Unable to convert all strings. Check list \"unrecognisedMappingString\" for details");
				methodResult.put("newFormatMappingString", newFormatString);
				methodResult.put("unrecognisedMappingString", unrecognisedMappingString);
				return methodResult;
			}
		}
		catch (Exception re)
		{
			ExceptionLogger.logException(re);
			Activator.getLogger().debug(new StringBuilder("PAS_convertMappingStingsToNewFormat failed:: startCommand () method.").append(re.getMessage()).toString());
			methodResult.put("MethodResult", Boolean.FALSE);
			// The exception message alone becomes MethodMessage; the full trace goes only to the
			// exception log.
			methodResult.put("MethodMessage", new StringBuilder().append(re.getMessage()).toString());
			return methodResult;
		}
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping is not supported and returns null.
		return null;
	}
}
