package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyFunctionImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Marks each function whose permanent monitoring is active while hysteresis is inactive. One
 * marker per parameter map holder is kept in _markerDataMap.
 */
public class InvalidPermanentMonitoringConfigurationValidator extends CommonSafetyCardMarkerValidator {

	private final static String PERMANENT_MONITORING = "const_mon"; //$NON-NLS-1$
	private final static String HYSTERESIS_ACTIVE = "hyst_active"; //$NON-NLS-1$

	// This set contains the names of the parameters that need to be monitored
	// for any new error markers
	private final static Set<String> PARAMETERS_SET = new HashSet<String>();
	static {
		PARAMETERS_SET.add(PERMANENT_MONITORING);
		PARAMETERS_SET.add(HYSTERESIS_ACTIVE);
	}

	// This Map contains all the error markers that need to be displayed
	private final Map<String, Map<String, Object>> _markerDataMap = new HashMap<String, Map<String, Object>>();

	/**
	 * The map is filled right away, so markers for the current configuration exist before the
	 * first notification arrives.
	 */
	public InvalidPermanentMonitoringConfigurationValidator(SafetyCard card) {
		super(card);
		// Collect the markers for the current configuration of all parameter map holders of the card
		runValidationOnPermMonitoringAndHysteresis();
	}

	/**
	 * This method iterates through all of the parameterMapHolders of the safety card and retrieves all of the
	 * parameters within each parameterMapHolder. If a matching parameter/safe type pair is identified then the two safe types
	 * associated with those parameters are checked.
	 */
	private void runValidationOnPermMonitoringAndHysteresis() {
		SafetyCard safetyCard = getSafetyCard();
		List<ParameterMapHolder> parameterMapHolder = SafetyCardConfigUtil.getAllParameterMapHolders(safetyCard);
		parameterMapHolder.forEach(holder -> validateParameterMapHolder(holder));
	}

	/**
	 * Parameter names carry a function prefix, so they are matched after the prefix is stripped.
	 * If a name occurs twice, the last match wins. The result is true only if a marker was added
	 * or removed.
	 */
	private boolean validateParameterMapHolder(ParameterMapHolder holder) {
		boolean result = false;
		Map<String, SafeParameter> parametersMap = holder.getSafetyParametersContainer().getSafetyParameters().map();
		String safetyParameterName = ""; //$NON-NLS-1$
		SafeBoolean permanentMonitoring = null;
		SafeBoolean hysteresisActive = null;
		for (String parameterName : parametersMap.keySet()) {
			// Gets the actual parameter name without the function type
			safetyParameterName = SafetyParameterNames.getSafetyParameterNameWithoutFunction(parameterName);
			// The casts assume these parameters are always SafeBoolean, and a ClassCastException
			// follows otherwise.
			if (safetyParameterName.equals(PERMANENT_MONITORING)) {
				permanentMonitoring = (SafeBoolean) parametersMap.get(parameterName);
			} else if (safetyParameterName.equals(HYSTERESIS_ACTIVE)) {
				hysteresisActive = (SafeBoolean) parametersMap.get(parameterName);
			}
		}
		// Both "const_mon" and "hyst_active" need to be present for the validation to work
		if (hasSafeParameter(permanentMonitoring) && hasSafeParameter(hysteresisActive)) {
			result |= validateConfiguration(permanentMonitoring, hysteresisActive, holder);
		}
		return result;
	}

	private boolean validateConfiguration(SafeBoolean permanentMonitoring, SafeBoolean hysteresisActive, ParameterMapHolder holder) {
		boolean result = false;
		// Any other state removes a stale marker. The return value tells whether the marker set
		// actually changed.
		if (isActive(permanentMonitoring) && !isActive(hysteresisActive)) {
			updateMarkerDataMap(holder);
			result = true;
		}else {
			result = removeMarkerDataFromMap(holder);
		}
		return result;
	}

	private boolean validateSafeParameter(SafeParameter safeParameter) {
		boolean result = false;
		// Helper method used for the real time validation that gets the parameterMapHolder from the current parameter
		ParameterMapHolder parameterMapHolder = SafetyCardConfigUtil.getParameterMapHolder(safeParameter);
		result |= validateParameterMapHolder(parameterMapHolder);
		return result;
	}

	private boolean removeMarkerDataFromMap(ParameterMapHolder holder) {
		// Creates an object ID for use within the map
		String key = ParameterOutSideRangeValidator.createKey(holder, PERMANENT_MONITORING);
		boolean result = _markerDataMap.remove(key) != null;
		return result;
	}

	private void updateMarkerDataMap(ParameterMapHolder holder) {
		String safetyFunctionName = getFunctionName(holder);
		Map<String, Object> newMap = new HashMap<String, Object>();

		// Data inputs for marker within safety card editor validator context map
		newMap.put("MARKER_GOTO", SafetyCardConfigUtil.getGotoString(holder)); //$NON-NLS-1$
		newMap.put("MARKER_PARAMETER_MAP_HOLDER", holder); //$NON-NLS-1$
		newMap.put("MARKER_OBJECT_ID", SafetyCardConfigUtil.getObjectIdForMarker(holder)); //$NON-NLS-1$
		newMap.put("SAFETY_FUNCTION_NAME", safetyFunctionName); //$NON-NLS-1$

		// Creates an object ID for use within the map
		String key = ParameterOutSideRangeValidator.createKey(holder, PERMANENT_MONITORING);

		// Checks if an marker already exists for the given field
		if (_markerDataMap.get(key) == null) {
			_markerDataMap.put(key, newMap);
		}

	}

	private String getFunctionName(ParameterMapHolder holder) {
		// The cast assumes every ParameterMapHolder here is a SafetyFunctionImpl, and a
		// ClassCastException follows otherwise.
		SafetyFunctionImpl safetyFunctionImpl = (SafetyFunctionImpl) holder;
		FunctionInformation functionInformation = safetyFunctionImpl.getInformation();
		String functionName = functionInformation.getName();
		return functionName;
	}

	@Override
	public String getMarkerTypeAttribute() {
		return "safetycard.InvalidPermanentMonitoringConfiguration.type"; //$NON-NLS-1$
	}

	@Override
	public String buildErrorMessage(Object[] msgParams) {
		// The cast needs msgParams to really be a String[] at runtime.
		String errorMessage = ResourceStringFormatter.formatResource(Messages.Error_InvalidPermanentMonitoringConfig, (String[]) msgParams);
		return errorMessage;
	}

	@Override
	public Map<String, Object> getContextEntries() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The live marker map is passed by reference, so later edits to it are visible to whoever
		// holds the context.
		map.put("ATTRIBUTE_MARKER_MAP", _markerDataMap); //$NON-NLS-1$
		map.put("ATTRIBUTE_SAFETYCARD", _safetyCard); //$NON-NLS-1$
		return map;
	}

	@Override
	public EObject getObserveredEObject() {
		return this.getSafetyCard();
	}

	@Override
	protected boolean shouldValidate(Notification notification) {
		boolean result = false;
		// notification is dereferenced without a null check. The base class only calls this with
		// non-null notifications.
		Object notifier = notification.getNotifier();
		if (notifier instanceof SafeParameter) {
			SafeParameter safeParameter = (SafeParameter) notifier;
			String userFriendlyName = SafetyParameterNames.getSafetyParameterNameWithoutFunction(safeParameter.getName());
			if (userFriendlyName != null && PARAMETERS_SET.contains(userFriendlyName)) {
				result = validateSafeParameter(safeParameter);
			}
		} else if (notifier instanceof FunctionContainer) {
			int eventType = notification.getEventType();
			Object newNotificationValue = notification.getNewValue();
			Object oldNotificationValue = notification.getOldValue();
			ParameterMapHolder parameterMapHolder = null;
			if ((eventType == Notification.ADD || eventType == Notification.ADD_MANY) && newNotificationValue instanceof ParameterMapHolder) {
				parameterMapHolder = getParamaterMapHolderFromNotification(newNotificationValue);
				result = validateParameterMapHolder(parameterMapHolder);
			} else if (eventType == Notification.ADD_MANY && newNotificationValue instanceof Collection) {
				for (Object value : (Collection<?>) newNotificationValue) {
					if (value instanceof ParameterMapHolder) {
						result |= validateParameterMapHolder((ParameterMapHolder) value);
					}
				}
			} else if ((eventType == Notification.REMOVE || eventType == Notification.REMOVE_MANY) && oldNotificationValue instanceof ParameterMapHolder) {
				parameterMapHolder = getParamaterMapHolderFromNotification(oldNotificationValue);
				result = removeMarkerDataFromMap(parameterMapHolder);
			} else if (eventType == Notification.REMOVE_MANY && oldNotificationValue instanceof Collection) {
				for (Object value : (Collection<?>) oldNotificationValue) {
					if (value instanceof ParameterMapHolder) {
						result |= removeMarkerDataFromMap((ParameterMapHolder) value);
					}
				}
			}
			// Any FunctionContainer notification triggers validation, whatever the add or remove
			// branches returned.
			result = true;
		}

		return result;
	}

	private ParameterMapHolder getParamaterMapHolderFromNotification(Object newNotificationValue) {
		ParameterMapHolder parameterMapHolder = null;
		if (newNotificationValue instanceof ParameterMapHolder) {
			parameterMapHolder = (ParameterMapHolder) newNotificationValue;
		}
		return parameterMapHolder;
	}

	private boolean hasSafeParameter(SafeParameter safeParameter) {
		if (safeParameter != null) {
			return true;
		}
		return false;

	}

	private boolean isActive(SafeBoolean safeBoolean) {
		// Precondition: safeBoolean is non-null. The callers check this through hasSafeParameter.
		return safeBoolean.isValue();
	}

	@Override
	public int getRelatedAxisId() {
		return -1;
	}
}
