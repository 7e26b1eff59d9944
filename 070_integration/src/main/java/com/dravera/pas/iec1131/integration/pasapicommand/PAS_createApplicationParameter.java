/*
 * Creates one application parameter for the user-program namespace prepared by the base class.
 * startCommand first runs the base class's startCommand and stops if that reported a false
 * MethodResult. Otherwise it imports a single namespace entry through an APController bound to the
 * base class's project and turns the first import result into the reply. The command is marked as
 * executed only after a result without error.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.APNamespaceInfo;
import com.dravera.pas.iec1131.aparameters.control.IdentifierMapper;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractApplicationParametersCommand;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

/**
 * The pas.server.api.project.create.application.parameter command.
 */
public class PAS_createApplicationParameter extends AbstractApplicationParametersCommand implements IPASAPICommand
{
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(PAS_createApplicationParameter.class);
	}

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.project.create.application.parameter";
	}

	@Override
	public Map<String, Object> startCommand()
	{
		getLogger().debug("PAS_createApplicationParameter::startCommand() - Start.");

		Map<String, Object> result = super.startCommand();

		// A missing MethodResult counts as leave to go on; only an explicit false from the base
		// class ends the command here.
		final boolean proceed = result.get("MethodResult") != null ? (boolean) result.get("MethodResult") : true;
		if (!proceed)
		{
			return result;
		}

		APController apController = new APController(_pasProject);
		apController.getModelRootContainer();
		APNamespaceInfo nsInfo = new APNamespaceInfo(_userprgNamespace, null, null, ILinkResolver.DisplayFormat.USER_PRG);

		Collection<APControlResult> apResults = apController.importApplicationParameters(
				Collections.singletonList(nsInfo),
				Optional.of((IdentifierMapper<APNamespaceInfo>) n -> n.getId()),
				false);

		// An empty result collection is reported through putFailure with the undefined error code.
		if (apResults.isEmpty())
		{
			putFailure(result, "Failed to create application parameter for the following path: " + _userprgNamespace + ". Error Code: " + APErrorCode.ERROR_UNDEFINED);
			return result;
		}
		// Only one namespace was imported, so only the first result is checked.
		APControlResult singleResult = apResults.iterator().next();
		if (singleResult.hasError())
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Failed to create application parameter for the following path: " + _userprgNamespace + ". Error Code: " + singleResult.getErrorCode());
			return result;
		}

		// Marked executed only after an error-free import, so failures leave the flag unchanged.
		setCommandExecuted(true);

		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "Success");

		getLogger().debug("PAS_createApplicationParameter::startCommand() - Finish.");

		return result;
	}
}
