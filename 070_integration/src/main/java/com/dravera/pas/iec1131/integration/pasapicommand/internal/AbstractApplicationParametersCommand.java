package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base for application parameter commands: checks the namespace path and finds its project,
 * leaving both in fields for subclasses.
 */
public abstract class AbstractApplicationParametersCommand extends BasePASAPICommand {

	/**
	 * Full user_prg namespace path, starting with
	 * prj::<project name>.user_prg:
	 */
	protected static final String NAMESPACE_PATH = "namespacePath";

	/**
	 * Parameter value.
	 */
	protected static final String PARAM_VALUE = "paramValue";

	/**
	 * Return value of the method execution, boolean: true in case of success;
	 * false otherwise.
	 */
	protected static final String METHOD_RESULT = "MethodResult";

	/**
	 * Additional information to "MethodResult".
	 */
	protected static final String METHOD_MESSAGE = "MethodMessage";

	/**
	 * Group 2 is the project name, e.g. "prj::Demo.user_prg:x" gives "Demo"; case is ignored.
	 */
	private static final Pattern PATTERN_PROJECT_NAME_IN_USERPRG_NS = Pattern
			.compile("^(prj::)(.*)(\\.user_prg:).*$", Pattern.CASE_INSENSITIVE);

	protected String _userprgNamespace;

	protected IPasProject _pasProject;

	/**
	 * On success the returned map is empty; subclasses must add their own MethodResult. Fields are
	 * reset first so a failed call leaves no value from an earlier one.
	 */
	@Override
	public Map<String, Object> startCommand() {
		_userprgNamespace = null;
		_pasProject = null;
		Map<String, Object> result = new HashMap<>();
		// get namespace path parameter and check if it is not null
		if (getParamData().get(NAMESPACE_PATH) == null) {
			putFailure(result, "The user_prg namespace path was not provided!");
			return result;
		}
		_userprgNamespace = (String) getParamData().get(NAMESPACE_PATH);
		// get project name for workspace
		String pasProjectName = parseProjectName(_userprgNamespace);
		// A namespace that does not match the pattern, or that has an empty name, is reported as a
		// failure.
		if (pasProjectName != null && !pasProjectName.isEmpty()) {
			_pasProject = PlatformLogicPlugin.getProjectManager()
					.getProjectByName(pasProjectName);
			if (_pasProject == null) {
				putFailure(result, "The project '" + pasProjectName
						+ "' is not available in the workspace. Cannot create application parameter.");
				return result;
			}
		} else {
			putFailure(result,
					"A project name could not be obtained from the specified namespace: "
							+ _userprgNamespace);
			return result;
		}

		return result;

	}

	/**
	 * Set failure result.
	 * 
	 * @param resultMap
	 *            map to be filled up and returned
	 * @param message
	 *            failure message
	 */
	protected void putFailure(Map<String, Object> resultMap, String message) {
		resultMap.put(METHOD_RESULT, Boolean.FALSE);
		resultMap.put(METHOD_MESSAGE, message);
	}

	/**
	 * Extracts the project name from the user_prg namespace.
	 * 
	 * @param userprgNamespace
	 * @return the project name, or null if the namespace does not match
	 */
	private String parseProjectName(String userprgNamespace) {

		Matcher m = PATTERN_PROJECT_NAME_IN_USERPRG_NS.matcher(userprgNamespace);
		if (m.matches()) {
			return m.group(2);
		}
		return null;
	}

}
