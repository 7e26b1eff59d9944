/*
 * Handles the API command that deletes one application parameter, found by the user PRG path held
 * in the inherited `_userprgNamespace` field. It first runs the base class's `startCommand` and
 * stops if that reported failure. It then resolves the path to a `Link` in `_pasProject` and looks
 * up the parameter through a new `APController`, then deletes it. Each failing step writes a
 * failure with its own error code into the same result map and returns early. Only full success
 * marks the command executed and sets `MethodResult` to true.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractApplicationParametersCommand;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

/**
 * The Class PAS_deleteApplicationParameter removes an application parameter from a selected prg file.
 */
public class PAS_deleteApplicationParameter extends AbstractApplicationParametersCommand implements IPASAPICommand {

	/**
	 * Gets the logger for the class
	 * 
	 * @return a {@link Logger}
	 */
	public static Logger getLogger() {
		// A new logger is fetched from the platform plugin on every call, keyed to this class.
		return PlatformCorePlugin.getLogger(PAS_deleteApplicationParameter.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.delete.application.parameter";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> startCommand() {
		getLogger().debug("PAS_deleteApplicationParameter::startCommand() - Start.");
		// The base result map is reused as this command's result. A missing `MethodResult` counts
		// as permission to go on, so only an explicit false from the base stops the command here.
		Map<String, Object> result = super.startCommand();
		boolean proceed = result.get("MethodResult") != null ? (Boolean) result.get("MethodResult") : true;
		if (!proceed) {
			return result;
		}

		// The user PRG path is parsed in the `USER_PRG` display format. A null link means the path
		// names nothing resolvable, and this is reported as
		// `ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES`.
		Link resolvedLink = LinkResolverService.getInstance().getLinkFromDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_PRG, _userprgNamespace);
		if (resolvedLink == null) {
			putFailure(result, getDeletionErrorMessage(APErrorCode.ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES));
			return result;
		}

		APController apController = new APController(_pasProject);
		apController.getModelRootContainer();

		// An empty `Optional` means no parameter exists at the resolved link, which gives
		// `ERROR_INSTANCE_DOES_NOT_EXIST`.
		Optional<ApplicationParameter> apForDeletion = apController.getApplicationParameterByLink(resolvedLink, false);
		if (!apForDeletion.isPresent()) {
			putFailure(result, getDeletionErrorMessage(APErrorCode.ERROR_INSTANCE_DOES_NOT_EXIST));
			return result;
		}

		boolean success = apController.deleteApplicationParameter(apForDeletion.get());
		if (!success) {
			putFailure(result, getDeletionErrorMessage(APErrorCode.ERROR_UNDEFINED));
			return result;
		}

		// The executed flag is set only on this path, after the controller has reported a
		// successful delete.
		setCommandExecuted(true);
		result.put("MethodResult", true);
		result.put("MethodMessage", "Success");
		getLogger().debug("PAS_deleteApplicationParameter::startCommand() - Finish.");
		return result;
	}

	/**
	 * Creates new message from the error code.
	 * 
	 * @param errorCode
	 *            the error code
	 * @return the deletion error message
	 */
	private String getDeletionErrorMessage(APErrorCode errorCode) {
		// Builds the text "Failed to delete application parameter for the following path: <path>.
		// Error Code: <code>". The path comes from `_userprgNamespace` and the code from
		// `errorCode.toString()`.
		return new StringBuilder("Failed to delete application parameter").append(" for the following path: ").append(_userprgNamespace).append(". Error Code: ")
				.append(errorCode.toString()).toString();
	}
}
