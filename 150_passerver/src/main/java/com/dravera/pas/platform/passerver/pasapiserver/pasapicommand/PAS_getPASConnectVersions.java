/*
 * Reports a fixed list of supported version patterns. startCommand always returns MethodResult
 * true, with the list under "PASConnectVersions" and no MethodMessage. inspectCommand and
 * stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_getPASConnectVersions extends BasePASAPICommand
{

	public PAS_getPASConnectVersions()
	{
	}

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.getPASConnectVersions";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start PAS_getPASConnectVersions :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		List<String> namesOfPASConnectVersions = new ArrayList<String>();

        // Each call builds a new mutable list, in this fixed order, with a trailing wildcard in
        // each pattern.
        namesOfPASConnectVersions.add("1.2.*");
		namesOfPASConnectVersions.add("1.3.*");
		namesOfPASConnectVersions.add("1.4.*");

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("PASConnectVersions", namesOfPASConnectVersions);

		Activator.getLogger().debug("End PAS_getPASConnectVersions :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}
}
