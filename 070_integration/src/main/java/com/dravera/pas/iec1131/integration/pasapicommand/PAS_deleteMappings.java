/*
 * Handles the API command that deletes mappings, choosing the mode by how many parameters were
 * sent. More than two parameters mean three "agree" lists, exactly two mean a left and right
 * mapping list, and none means deleting every mapping. Each mode reports true or false with its
 * own message, and any exception is logged and returned as a false result. `parseVariable` is a
 * helper that pulls the variable part out of a dot-separated path.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class PAS_deleteMappings extends BasePASAPICommand {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteConnection";
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_deleteMappings :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();


		try
		{
			// Only the parameter count is checked, not the key names. A map with three or more
			// entries is read as the three agree lists, and missing keys give null lists.
			if ((getParamData().size() > 2)){
				List<String> standardMappingList =  (List<String>) getParamData().get("FirstAgreeList");
				List<String> safeMappingList =  (List<String>) getParamData().get("SecondAgreeList");
				List<String> iopointMappingList =  (List<String>) getParamData().get("ThirdAgreeList");

				boolean result = MappingUtils.deleteMappings(standardMappingList, safeMappingList, iopointMappingList);
				
				if(result)
				{
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Performed agree deletion");
				}
				else
				{
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Could not perform agree deletion");
				}
				
			}else if(getParamData().size() == 2)
			{
				// Exactly two parameters are read as the two mapping lists.
				List<String> lhsMappingList =  (List<String>) getParamData().get("FirstMappingList");
				List<String> rhsMappingList =  (List<String>) getParamData().get("SecondMappingList");
				
				boolean result = MappingUtils.deleteMappings(lhsMappingList, rhsMappingList);

				if(result)
				{
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Performed mapping deletion");
				}
				else
				{
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Could not perform deletion");
				}				
				
			}else if(getParamData().isEmpty()){
				
				// With no parameters at all, every mapping is deleted. With exactly one parameter
				// none of the branches runs, and the empty `methodResult` is returned with no
				// `MethodResult` key.
				boolean result = MappingUtils.deleteAllMappings();
				
				if(result)
				{
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Performed deletion all mapping");
				}
				else
				{
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Could not perform deletion");
				}
			}
		}
		catch(Exception e)
		{
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_deleteMappings failed:: startCommand () method. " + e.getMessage(), e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}

		return methodResult;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}

	/**
	 * Extracts the variable part of a dot-separated path: the last token of a
	 * four-part path, or the last two tokens joined by a dot of a six-part path.
	 * 
	 * @param fullvariablePath the dot-separated variable path
	 * @return the parsed variable, or null for any other number of parts
	 */
	protected String parseVariable(String fullvariablePath)
	{
		String parsedVariable = null;

		// The path is split on dots, and the token count chooses the form. For "a.b.c.d" (4
		// tokens) the first three tokens are skipped, giving "d". For "a.b.c.d.e.f" (6 tokens)
		// four are skipped, giving "e.f".
		StringTokenizer variableParse = new StringTokenizer(fullvariablePath, ".");
		int count = variableParse.countTokens();

		if (count == 4)
		{
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken();
		}
		else if(count == 6)
		{
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken() + ".";
			parsedVariable += variableParse.nextToken();
		}

		// Any other token count, such as 5, leaves the result null.
		return parsedVariable;
	}
}
