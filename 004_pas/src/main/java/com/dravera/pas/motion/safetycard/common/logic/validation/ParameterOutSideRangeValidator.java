package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * Validates parameter values if they are inside a specific range. To find the
 * ranges for each parameter an object of {@link ParameterLimits} will be used.
 *
 */
public class ParameterOutSideRangeValidator extends CommonSafetyCardMarkerValidator {

  /**
   * Separates the holder's marker object id from the parameter name in keys built by createKey,
   * for example "<objectId>;<paramName>".
   */
  public static final String MARKER_KEY_DIVIDER = ";";

  // The instance of ParameterLimits used as 'Model' for Range Check
  private final ParameterLimits _parameterLimit;

  // Internal data-structure to keep track of already found errors in
  // observed
  // domain
  private final Map<String, Map<String, Object>> _markerDataMap;

  // This set contains all SafeUserDefinableParameters we currently have
  // markers for. It is needed to quickly find all dependencies of the unit
  // parameter change.
  private final Set<SafeUserDefinableParameter> _safeUserDefinableParametersWithMarkers = new HashSet<SafeUserDefinableParameter>();

  public ParameterOutSideRangeValidator(final SafetyCard check) {
    super(check);
    // The limits must be resolved before runValidationOnAllParameters runs, because every range
    // check in the initial pass reads them.
    this._parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(check);
    this._markerDataMap = new HashMap<String, Map<String, Object>>();
    // Runs once at construction so the marker map already holds every existing violation before
    // the first notification arrives.
    runValidationOnAllParameters();
  }

  private void runValidationOnAllParameters() {

    SafetyCard safetyCard = getSafetyCard();

    List<ParameterMapHolder> allParameterMapHolders = SafetyCardConfigUtil.getAllParameterMapHolders(safetyCard);

    for (ParameterMapHolder holder : allParameterMapHolders) {
      validateParameterMapHolder(holder);
    }
  }

  private boolean validateParameterMapHolder(final ParameterMapHolder holder) {
    boolean result = false;
    // this map can be changed at runtime
    Map<String, SafeParameter> map = holder.getSafetyParametersContainer()
        .getSafetyParameters()
        .map();
    // Works on a copy of the values, because the comment above says the backing map can change at
    // runtime while the markers are updated.
    result = updateMarkerMap(new ArrayList<SafeParameter>(map.values()));
    return result;
  }

  /**
   * Removes all markers created by a specific ParameterMapHolder
   * 
   * @param holder
   */
  private boolean removeParameterMapHolder(final ParameterMapHolder holder) {
    boolean result = false;
    // this map can be changed at runtime
    Map<String, SafeParameter> map = holder.getSafetyParametersContainer()
        .getSafetyParameters()
        .map();
    for (String parameterNames : map.keySet()) {
      // Uses the same key format as createMarkerData, so every marker of the removed holder is
      // found. Names without a marker just return null.
      Map<String, Object> removedEntry = _markerDataMap.remove(ParameterOutSideRangeValidator.createKey(holder, parameterNames));
      // Reports true if at least one marker was actually dropped, so a holder without markers
      // causes no revalidation.
      result |= removedEntry != null;
      _safeUserDefinableParametersWithMarkers.remove(map.get(parameterNames));
    }

    return result;
  }

  @Override
  public String getMarkerTypeAttribute() {
    return "safetycard.OutsideOfRange.type";
  }

  @Override
  public String buildErrorMessage(final Object[] msgParams) {
    // Assumes msgParams holds at least one element and that the first one is already the complete
    // message text.
    return (String) msgParams[0];
  }

  @Override
  public Map<String, Object> getContextEntries() {

    HashMap<String, Object> map = new HashMap<String, Object>();
    // Hands out the live map rather than a copy, so marker creation always sees the current set of
    // violations.
    map.put("ATTRIBUTE_MARKER_MAP", _markerDataMap);
    map.put("ATTRIBUTE_SAFETYCARD", _safetyCard);
    return map;
  }

  @Override
  public EObject getObserveredEObject() {
    // The validator is listening to modifications in the safeCard
    return getSafetyCard();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.safetycard.common.logic.validation.
   * CommonSafetyCardMarkerValidator#
   * shouldValidate(org.eclipse.emf.common.notify.Notification)
   */
  @Override
  protected boolean shouldValidate(final Notification notification) {
    boolean result = false;
    Object notifier = notification.getNotifier();
    if (notifier instanceof SafeParameter) {
      SafeParameter parameter = (SafeParameter) notifier;
      
      if (SafetyCardConfigUtil.isUnitParameter(parameter)) {
        // The unit refresh runs before updateMapIfNeeded, so the unit parameter's own dependents
        // are checked against the refreshed ranges.
        result |= updateSafeUserDefinableParameterMarkerMessages(parameter);
      }
      
      result |= updateMapIfNeeded(parameter);
      
    } else if (notifier instanceof FunctionContainer) {
      int eventType = notification.getEventType();

      // Only added ParameterMapHolders are validated. Any other added value leaves result false.
      if (eventType == (Notification.ADD) || eventType == (Notification.ADD_MANY)) {
        if (notification.getNewValue() instanceof ParameterMapHolder) {

          result = validateParameterMapHolder((ParameterMapHolder) notification.getNewValue());
        } else if (notification.getNewValue() instanceof Collection) {
          for (Object added : (Collection<?>) notification.getNewValue()) {
            if (added instanceof ParameterMapHolder) {
              result |= validateParameterMapHolder((ParameterMapHolder) added);
            }
          }
        }

      } else if (eventType == (Notification.REMOVE) || eventType == (Notification.REMOVE_MANY)) {

        if (notification.getOldValue() instanceof ParameterMapHolder) {
          result = removeParameterMapHolder((ParameterMapHolder) notification.getOldValue());
        } else if (notification.getOldValue() instanceof Collection) {
          for (Object removed : (Collection<?>) notification.getOldValue()) {
            if (removed instanceof ParameterMapHolder) {
              result |= removeParameterMapHolder((ParameterMapHolder) removed);
            }
          }
        }
      }
    }

    return result;
  }

  /**
   * Updates all Markers for a Parameter.
   * 
   * @param touchedParameter
   * @return {@code true} if at least one Marker changed, otherwise
   *         {@code false}.
   */
  protected boolean updateMapIfNeeded(final SafeParameter touchedParameter) {
    boolean result = false;
    List<SafeParameter> allParametersAffected = getAllParametersAffected(touchedParameter);
    result = updateMarkerMap(allParametersAffected);
    return result;
  }

  /**
   * Returns a List containing all SafeParameters to which the given
   * SafeParameter has influence.
   * 
   * @param touchedParameter
   * @return the affected parameters, including the given one if it is a
   *         dependee itself.
   */
  public List<SafeParameter> getAllParametersAffected(final SafeParameter touchedParameter) {

    List<SafeParameter> allParameters = new ArrayList<SafeParameter>();
    // Dependees are looked up first in the touched parameter's own holder. Names not found there
    // are resolved across the whole safety card.
    Set<String> depentees = _parameterLimit.getDepentees(touchedParameter);

    if ((depentees != null) && !depentees.isEmpty()) {

      Set<String> externalDepentees = new HashSet<String>();

      ParameterMapHolder parameterMapHolder = SafetyCardConfigUtil.getParameterMapHolder(touchedParameter);
      EMap<String, SafeParameter> safetyParameters = parameterMapHolder.getSafetyParametersContainer()
          .getSafetyParameters();

      for (String key : depentees) {
        SafeParameter localParameter = safetyParameters.get(key);
        if (localParameter != null) {
          allParameters.add(localParameter);
        } else {
          externalDepentees.add(key);
        }
      }

      allParameters.addAll(SafetyCardConfigUtil.getAllParameters(externalDepentees,
          SafetyCardConfigUtil.getSafetyCard(touchedParameter)));

    }

    // A parameter that is itself range-limited by others is rechecked as well. If it is neither,
    // the returned list is empty.
    if (_parameterLimit.isDependee(touchedParameter.getName())) {

      // add the changed parameter to the list so we can handle changes to
      // the parameter it self.
      allParameters.add(touchedParameter);
    }

    return allParameters;
  }

  /**
   * Updates all markers for all SafeUserDefinableParameters because of a unit
   * change. It will only update the cache and refresh the
   * {@link UnitsCalculator}.
   * 
   * @return {@code true} if one of the SafeUserDefiniableParameters changed in
   *         their validity, otherwise {@code false}. This will invalidate
   *         existing Markers.
   */
  protected boolean updateSafeUserDefinableParameterMarkerMessages(final SafeParameter unitParameter) {
    boolean result = false;

      // Refreshes the calculator before rechecking, so MinMaxRule sees ranges in the new unit.
      UnitConversionSettings unitConversionSettings = SafetyCardConfigUtil.getUnitConversionSettings(unitParameter);
      // We need to refresh the calculator to make sure the ranges are correct.
      unitConversionSettings.getUnitsCalculator().refresh();

    // iterate over a copy, updating the markers may remove entries from the set
    for (SafeUserDefinableParameter param : new ArrayList<SafeUserDefinableParameter>(_safeUserDefinableParametersWithMarkers)) {
      result |= updateMapIfNeeded(param);
    }
    return result;
  }

  /**
   * Adds or removes an entry within the data structure which is responsible
   * for creating the phRMarkerList with respect to the given list of
   * SafeParameters.
   * 
   * @param parameters
   */
  private boolean updateMarkerMap(final List<SafeParameter> parameters) {
    boolean result = false;

    for (SafeParameter parameter : parameters) {

      // Only SafeInteger parameters are range-checked. Every other type is skipped without
      // touching its marker.
      if (parameter instanceof SafeInteger) {
        result |= createMarkerData(parameter.getName(),
            SafetyCardConfigUtil.getParameterMapHolder(parameter),
            parameter);
      }
    }

    return result;
  }
  
  /**
   * Creates the marker data for that parameter name in that map holder based on the parameter value.
   * 
   * @return {@code true} if the marker state has been changed otherwise {@code false}.
   */
  private boolean createMarkerData(final String name, final ParameterMapHolder holder, final SafeParameter value) {
    final SafeInteger safeParameter = (SafeInteger) value;
    // A new rule is built per check, so its error message always matches this value.
    MinMaxRule rule = new MinMaxRule(holder, name, false);

    // The value string is parsed as a BigInteger, so large values never overflow. A value that is
    // not numeric throws NumberFormatException.
    final boolean checkRule = rule.checkRule(new BigInteger(safeParameter.getValue()));
    
    if (!checkRule) {

      // Reports true even if an identical marker already existed, so every failing check counts as
      // a change.
      _markerDataMap.put(createKey(holder, name),
          new markerMapEntry(SafetyCardConfigUtil.getGotoString(holder),
              rule.getErrorMessage(),
              holder, SafetyCardConfigUtil.getObjectIdForMarker(holder)));

      if (value instanceof SafeUserDefinableParameter) {
        _safeUserDefinableParametersWithMarkers.add((SafeUserDefinableParameter) value);
      }
      
      return true;
    } else {
      // Reports true only when a marker actually disappeared.
      boolean result = _markerDataMap.remove(createKey(holder, name)) != null;

      if (value instanceof SafeUserDefinableParameter) {
        _safeUserDefinableParametersWithMarkers.remove((SafeUserDefinableParameter) value);
      }
      
      return result;
    }
  }

  /**
   * Each entry is one HashMap with fixed keys that marker creation reads back, so these key
   * strings must stay in sync with that code.
   */
  private static class markerMapEntry extends HashMap<String, Object> {

    /**
     * Creates a markerMapEntry so Markers can be easily created by using the
     * content of this Map.
     * 
     * @param gotoID
     * @param message
     * @param functionContainer
     * @param objectID
     */
    public markerMapEntry(final String gotoID, final String message, final ParameterMapHolder functionContainer,
        final String objectID) {
      put("MARKER_GOTO", gotoID);
      put("MARKER_ERROR_MESSAGE", message);
      put("MARKER_PARAMETER_MAP_HOLDER", functionContainer);
      put("MARKER_OBJECT_ID", objectID);
    }
  }

  /**
   * Builds the marker map key from the holder's marker object id and the
   * parameter name.
   * 
   * @param holder
   * @param paramName
   * @return the key
   */
  public static String createKey(final ParameterMapHolder holder, final String paramName) {
    StringBuilder builder = new StringBuilder();
    // Keys depend on getObjectIdForMarker, so two holders that share an object id would overwrite
    // each other's markers.
    builder.append(SafetyCardConfigUtil.getObjectIdForMarker(holder)  
        + ParameterOutSideRangeValidator.MARKER_KEY_DIVIDER + paramName);
    return builder.toString();
  }
  
  @Override
  public int getRelatedAxisId() {
    //This problem is not related to a axis.
    return -1;
  }

}
