/*
 * Implements the project API command that returns one named property of the active project as a
 * string. The static map translates each supported, case-sensitive property name into an EMF
 * structural feature ID, and getPropertyValue resolves that ID against the project's EClass and
 * reads the value reflectively. startCommand returns the value under ProjectPropertyValue with a
 * true MethodResult. It returns a negative result when the propertyName parameter is missing or
 * empty, the name is not in the map, the feature is absent, or the value is not a String.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("nls")
public class PAS_getProjectProperty extends BasePASAPICommand {
	private static final String PROJECT_PROPERTY_VALUE = "ProjectPropertyValue";
	/**
	 * Keys are the names callers pass in propertyName and values are feature IDs on the project's
	 * EClass; a property not listed here cannot be read by this command.
	 */
	private static final Map<String, Integer> PROPERTY_FEATURE_NAME_MAP = new HashMap<>();
	/**
	 * Need to prepare a mapping between the property name and the feature id
	 * For each of the new properties added to IPasProject, we have to update that mapping here
	 */
	static {
		PROPERTY_FEATURE_NAME_MAP.put("Name", 0);
		PROPERTY_FEATURE_NAME_MAP.put("CreationDate",10);
		PROPERTY_FEATURE_NAME_MAP.put("FsProjectChecksum", 12);
		PROPERTY_FEATURE_NAME_MAP.put("FsProjectChecksumExcludingParameterValues",14);
		PROPERTY_FEATURE_NAME_MAP.put("FsProjectChecksumParametersOnly",13);
		PROPERTY_FEATURE_NAME_MAP.put("LastDownloadDate",11);
		PROPERTY_FEATURE_NAME_MAP.put("LastModifiedDate",15);
	}
	/**
	 * Fetches the class logger from the platform on every call rather than caching it.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_getProjectProperty.class);
	}

	private Optional<String> getPropertyValue(EObject eObject, String propertyName) {
		Optional<String> propertyValueOptional = Optional.empty();
		if (PROPERTY_FEATURE_NAME_MAP.containsKey(propertyName)) {

			// getEStructuralFeature(int) looks the feature up by its ID, so each number must match
			// the ID of that property on the project's EClass; an ID with no feature gives null
			// and an empty result.
			EStructuralFeature feature = eObject.eClass().getEStructuralFeature(PROPERTY_FEATURE_NAME_MAP.get(propertyName));
			if (feature != null) {

				Object value = eObject.eGet(feature);
				// Non-String values, including null, are treated as not found and leave the
				// Optional empty.
				if (value instanceof String) {
					propertyValueOptional = Optional.of((String) value);
				}
			}
		}
		return propertyValueOptional;
	}
	
	@Override
	public Map<String, Object> startCommand() {

		getLogger().debug("PAS_getProjectProperty::startCommand() - Start.");
		Map<String, Object> methodResult = new HashMap<>();
		String propertyName = (String) getParamData().get("propertyName");
		if (propertyName != null && !propertyName.isEmpty()) {
			// The active project is passed as an EObject, so its properties are read through EMF
			// reflection rather than through IPasProject getters.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			Optional<String> propertyValueOptional = getPropertyValue(pasProject, propertyName);
			if (propertyValueOptional.isPresent()) {
				methodResult.put("MethodResult", true);
				methodResult.put(PROJECT_PROPERTY_VALUE, propertyValueOptional.get());
			} else {
				methodResult = createNegativeResult("Failed to get value for the (case-sensitive) property " + propertyName + ". See the API document for valid property names.");
			}
		} else {
			methodResult = createNegativeResult("Missing request parameter: 'propertyName'.");
		}
		return methodResult;
	}


	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.GetProjectProperty";
	}

}
