/*
 * Keeps per-function marker data for safety functions that fail the
 * IsCurrentNumberOfSafetyFunctionsWithinRangeRule check, and hands that data, together with the
 * card, out as context entries. The map is filled for the whole card at construction, then updated
 * incrementally from model notifications. A changed or added safety function is revalidated, a
 * removed one is dropped, and the functions related to it by group or by same type are rechecked.
 * Bulk adds and removes rebuild the whole map, and each validate step returns true when it wrote
 * or removed an entry, which shouldValidate passes on.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FunctionGroups;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsCurrentNumberOfSafetyFunctionsWithinRangeRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A validator that ensures axis limit assignment validation.
 *
 */
public class SafetyFunctionIllegalAxisAssignmentValidator extends CommonSafetyCardMarkerValidator
{
    /**
     * Keyed by createKey; each value holds the data for one failing function's marker. The same
     * instance is handed out in getContextEntries, so later updates are visible to whoever holds
     * it.
     */
    private final Map<String, Map<String, Object>> _markerDataMap = new HashMap<>();
    private final IsCurrentNumberOfSafetyFunctionsWithinRangeRule _rule;

    public SafetyFunctionIllegalAxisAssignmentValidator(SafetyCard card)
    {
        super(card);
        // Uses the inherited card field; the rule is created once and reused for every check.
        _rule = new IsCurrentNumberOfSafetyFunctionsWithinRangeRule(_safetyCard);
        // Fills the map for the whole card before any notification arrives; the return value is
        // not needed here.
        validateAllSafetyFunctions();
    }

    /**
     * Validate all safety functions and update marker data map and related marker entries.
     */
    private boolean validateAllSafetyFunctions()
    {
        boolean result = false;

        SafetyCard safetyCard = getSafetyCard();
        // Clearing first means no removal can report true, so the result is true only if at least
        // one safety function failed the rule.
        _markerDataMap.clear();
        EList<Function> functions = safetyCard.getFunctionsContainer().getFunctions();
        for(Function function : functions)
        {
            if(function instanceof SafetyFunction)
            {
                SafetyFunction safetyFunction = SafetyFunction.class.cast(function);
                result |= validateFunction(safetyFunction);
            }
        }
        return result;
    }

    /**
     * Validate a single function and perform marker data update if necessary.
     */
    private boolean validateFunction(final SafetyFunction safetyFunction)
    {
        boolean result = false;
        // A failing function gets its entry written or overwritten and returns true even if it
        // already had one; a passing function returns true only when an old entry was removed.
        if (!_rule.checkRule(safetyFunction))
        {
            updateMarkerDataMap(safetyFunction, _rule.getErrorMessage());
            result = true;
        }
        else
        {
            result = removeMarkerDataFromMap(safetyFunction);
        }
        return result;
    }

    private boolean removeMarkerDataFromMap(SafetyFunction safetyFunction)
    {
        String key = createKey(safetyFunction);
        boolean result = _markerDataMap.remove(key) != null;
        return result;
    }

    private String createKey(SafetyFunction safetyFuntion)
    {
        // Combines the id and the current name, e.g. id 3 and name SLS_1 give "3;SLS_1"; renaming
        // a function therefore yields a different key.
        return new StringBuilder(String.valueOf(safetyFuntion.getId())).append(";").append(safetyFuntion.getInformation().getName()).toString(); //$NON-NLS-1$
    }

    private void updateMarkerDataMap(SafetyFunction safetyFunction, String errorMessage)
    {
        String safetyFunctionName = safetyFunction.getInformation().getName();
        // A fresh map replaces any earlier entry under the same key, so the stored error message
        // is always the latest one.
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("MARKER_GOTO", SafetyCardConfigUtil.getGotoString(safetyFunction)); //$NON-NLS-1$
        newMap.put("MARKER_SAFETYFUNCTION", safetyFunction); //$NON-NLS-1$
        newMap.put("MARKER_OBJECT_ID", SafetyCardConfigUtil.getObjectIdForMarker(safetyFunction)); //$NON-NLS-1$
        newMap.put("SAFETY_FUNCTION_NAME", safetyFunctionName); //$NON-NLS-1$
        newMap.put("SF_INVALID_AXIS_ASSIGN_MAP_ERROR_MSG", errorMessage); //$NON-NLS-1$

        String key = createKey(safetyFunction);
        _markerDataMap.put(key, newMap);
    }

    @Override
    public String getMarkerTypeAttribute()
    {
        return "safetycard.SafetyfunctionInvalidAxisAssignment.type"; //$NON-NLS-1$
    }

    @Override
    public String buildErrorMessage(Object[] msgParams)
    {
        String errorMsg;
        try
        {
            // The second parameter carries the message text; a null array, a shorter array or a
            // null element throws, is logged, and falls back to the default message.
            errorMsg = msgParams[1].toString();
        }
        catch (Exception ex)
        {
            MotionLogger.logError(ex);
            errorMsg = Messages.SafetyFunctionIllegalAxisAssignmentValidator_InvalidAxisAssignment_Default_Fallback_ErrorMessage;
        }
        return errorMsg;
    }

    @Override
    public Map<String, Object> getContextEntries()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ATTRIBUTE_INVALID_AXIS_ASSIGNMENT_MARKER_MAP", _markerDataMap); //$NON-NLS-1$
        map.put("ATTRIBUTE_SAFETYCARD", _safetyCard); //$NON-NLS-1$
        return map;
    }

    @Override
    public EObject getObserveredEObject()
    {
        return getSafetyCard();
    }

    @Override
    protected boolean shouldValidate(Notification notification)
    {
        boolean result = false;
        // Triggered by a change of a SafetyFunction.
        Object notifier = notification.getNotifier();
        // Only a SafetyFunction change whose feature id, computed against SafetyCard.class, equals
        // 10 leads to revalidation; other changes of the function return false.
        if (notifier instanceof SafetyFunction)
        {
            SafetyFunction safetyFunction = SafetyFunction.class.cast(notifier);
            int notifiedFeatureId = notification.getFeatureID(SafetyCard.class);
            if (notifiedFeatureId == 10)
            {
                result = validateFunctionAndRelated(safetyFunction);
            }
        }
        // Triggered by add/remove of SafetyFunction in FunctionsContainer
        else if (notifier instanceof FunctionContainer)
        {
            FunctionContainer container = FunctionContainer.class.cast(notifier);
            // Other event types, such as SET or MOVE on the container, leave the result false.
            switch (notification.getEventType())
            {
                case Notification.ADD:
                    Object newValue = notification.getNewValue();
                    if (newValue instanceof SafetyFunction)
                    {
                        SafetyFunction newSafetyFunction = SafetyFunction.class.cast(newValue);
                        result = validateFunctionAndRelated(newSafetyFunction);
                    }
                    break;
                case Notification.REMOVE:
                    Object oldValue = notification.getOldValue();
                    if (oldValue instanceof SafetyFunction)
                    {
                        SafetyFunction removedSafetyFunction = SafetyFunction.class.cast(oldValue);
                        // The removed function's entry is dropped directly, since it is no longer
                        // in the container and would not be revisited by a later full validation.
                        result = removeMarkerDataFromMap(removedSafetyFunction);
                        result |= validateRelatedFunctions(removedSafetyFunction);
                    }
                    break;
                case Notification.ADD_MANY:
                case Notification.REMOVE_MANY:
                    // Multiple adds or removes rebuild the whole map rather than tracking each
                    // element.
                    result = validateAllSafetyFunctions();
                    break;
            }
        }
        return result;
    }

    private boolean validateFunctionAndRelated(SafetyFunction safetyFunction)
    {
        boolean result = validateFunction(safetyFunction);
        // Related functions are rechecked only when this one failed or lost its entry; a function
        // that passed and had no entry leaves the others untouched.
        if(result)
        {
            result |= validateRelatedFunctions(safetyFunction);
        }
        return result;
    }

    private boolean validateRelatedFunctions(final SafetyFunction safetyFunction)
    {
        boolean result = false;
        List<SafetyFunction> relatedFunctions = getAllRelatedFunctions(safetyFunction);
        for(SafetyFunction relatedFunction : relatedFunctions)
        {
            result |= validateFunction(relatedFunction);
        }
        return result;
    }

    private List<SafetyFunction> getAllRelatedFunctions(final SafetyFunction safetyFunction)
    {
        List<SafetyFunction> result = new ArrayList<>();

        // Parsing throws NumberFormatException if the card's order number is not numeric.
        int orderNumber = Integer.parseInt(getSafetyCard().getInformation().getOrderNumber());
        String firmware = getSafetyCard().getInformation().getVersion();

        FunctionGroups functionGroups = DataDefinitionFunctionController.getInstance().getFunctionGroups(orderNumber, firmware);
        // Without function groups for this order number and firmware, only functions of the same
        // type are collected below.
        if (functionGroups != null)
        {
            Set<String> relatedFunctionTypes = functionGroups.getAllRelatedFunctionTypesFromAllGroups(safetyFunction.getSafetyFunctionType().getLiteral());

            for (Function function : _safetyCard.getFunctionsContainer().getFunctions())
            {
                if (function instanceof SafetyFunction)
                {
                    SafetyFunction sf = SafetyFunction.class.cast(function);
                    // Identity comparison excludes the function itself; the contains check keeps
                    // each related function once, so a function matched by both loops is checked
                    // once.
                    if (sf != safetyFunction)
                    {
                        String sfType = sf.getSafetyFunctionType().getLiteral();
                        if (relatedFunctionTypes.contains(sfType))
                        {
                            if (!result.contains(sf))
                            {
                                result.add(sf);
                            }
                        }
                    }
                }
            }
        }

        // Same-type functions are added after group-related ones; for example, a card with two
        // functions of one type makes each related to the other even with no group data.
        for (Function function : getSafetyCard().getFunctionsContainer().getFunctions())
        {
            if (safetyFunction != function)
            {
                if (function instanceof SafetyFunction)
                {
                    SafetyFunction sf = SafetyFunction.class.cast(function);
                    if (sf.getSafetyFunctionType() == safetyFunction.getSafetyFunctionType())
                    {
                        if (!result.contains(sf))
                        {
                            result.add(sf);
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int getRelatedAxisId()
    {
        // -1 instead of an axis id; the checks here cover the safety functions of the whole card.
        return -1;
    }
}
