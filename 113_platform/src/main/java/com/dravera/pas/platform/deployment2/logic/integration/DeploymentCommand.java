/*
 * Base for deployment API commands: startCommand runs the subclass's startDeploymentCommand and
 * turns the outcome into a map with MethodResult and MethodMessage entries. On success it returns
 * the per-instance success map, which subclasses can extend through getResult. A
 * DeploymentAPIException or RuntimeException is instead logged and replaced by a new failure map
 * carrying the exception message.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

abstract class DeploymentCommand extends BasePASAPICommand {
	/**
	 * Built once per instance with success true and an empty message, and returned unchanged when
	 * startDeploymentCommand finishes without an exception.
	 */
	private Map<String, Object> _result = generateResult("", true);

	protected abstract void startDeploymentCommand() throws DeploymentAPIException;

	@Override
	public final Map<String, Object> startCommand() {
		getLogger().debug(getClass().getName() + "::startCommand() - Start.");
		try {
			try {
				startDeploymentCommand();
			} catch (RuntimeException e) {
				// Wrapping sends runtime failures down the same logging and failure-result path as
				// API errors instead of letting them escape.
				throw new DeploymentAPIException(e);
			}
			return _result;
		} catch (DeploymentAPIException e) {
			getLogger().error(getClass().getName() + "::startCommand() - " + e.getMessage());
			return generateResult(e.getMessage(), false);
		} finally {
			getLogger().debug(getClass().getName() + "::startCommand() - Finish.");
		}
	}
		
	protected Map<String, Object> generateResult(final String message, final boolean success) {
		final Map<String, Object> result = new HashMap<String, Object>();
		result.put("MethodResult", success);
		// A null message is stored as an empty string, so MethodMessage always holds a string.
		result.put("MethodMessage", message == null ? "" : message);
		return result;
	}

	protected Logger getLogger() {
		return Activator.getDefault().getLogger();
	}

	protected Map<String, Object> getResult() {
		return _result;
	}

	protected IPasProject getPasProject() {
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}
	
	/**
	 * Treats blank or whitespace-only string parameters as absent, e.g. "  " yields null;
	 * non-string values and non-blank strings pass through unchanged.
	 */
	public Object getNulledParam(final String key) {
		Object obj = getParamData().get(key);
		if (obj instanceof String && ((String)obj).trim().length() == 0) {
			obj = null;
		}
		return obj;
	}
}
