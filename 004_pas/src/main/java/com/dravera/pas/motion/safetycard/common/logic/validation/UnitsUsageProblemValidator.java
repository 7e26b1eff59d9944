/*
 * Decides, for one axis's unit conversion settings on a safety card, which model notifications
 * should trigger unit conversion validation. Changes to a user definable parameter, function
 * container, function or nested map entry value trigger it, as does feature 0 of function
 * information. A change to one of the unit parameters in the static set first refreshes the
 * settings' units calculator, while any other parameter triggers only when the card's data
 * definition lists dependants for it. Markers use a fixed marker type, a message built from a
 * parameter name and a second text, and the axis id of the settings.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyParameterMapEntryImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 *
 * Validator which will validate consistency of converted values.
 */
public class UnitsUsageProblemValidator extends CommonSafetyCardMarkerValidator
{

    /**
     * The settings of a single axis; they are observed for notifications and supply the axis id
     * and units calculator.
     */
    private UnitConversionSettings _unitConversionSettings;

    /**
     * Static and shared by all instances; filled once when the class loads with the names of the
     * unit parameters.
     */
    private static final Set<String> _PARAMETERS_SET = new HashSet<>();
    static
    {
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_USAGE_SPEED.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_USAGE_ACC.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_USAGE_POSITION.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_TIME_NAME.getParamName());
        _PARAMETERS_SET.add(SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());
    }

    /**
     * Constructor
     * @param safetyCard
     * @param unitConversionSettings of one of the axis.
     */
    public UnitsUsageProblemValidator(SafetyCard safetyCard, UnitConversionSettings unitConversionSettings)
    {
        super(safetyCard);
        _unitConversionSettings = unitConversionSettings;
    }

    @Override
    public String getMarkerTypeAttribute()
    {
        return "safetycard.unitconversion.type"; //$NON-NLS-1$
    }

    @Override
    public String buildErrorMessage(Object[] msgParams)
    {
        // The first parameter is a parameter name turned into its user-friendly form and the
        // second is passed as is; both must be Strings or the cast throws ClassCastException.
        String[] userFriendlyName = new String[] {SafetyParameterNames.getUserFriendlyNameForParam((String) msgParams[0]), (String) msgParams[1]};
        return NLS.bind(Messages.ErrorTolerance_MarkerText_UnitConversionError, userFriendlyName);
    }

    /**
     * Returns null rather than an empty map.
     */
    @Override
    public Map<String, Object> getContextEntries()
    {
        // not needed
        return null;
    }

    /**
     *
     * @param notification of changes.
     * @return true if units usage problem validation should be executed.
     */
    private boolean isValidationRequired(final Notification notification)
    {
        // Branches are tested top down and the first match wins, so a notifier matching an earlier
        // type never reaches a later check.
        boolean isValidationNeeded = false;

        // standard user parameter was modified, no need to check the list
        if (notification.getNotifier() instanceof SafeUserDefinableParameter)
        {
            isValidationNeeded = true;
        }
        // changes in depended parameters
        else if (notification.getNotifier() instanceof SafeParameter)
        {
            // refresh units:
            SafeParameter notifier = (SafeParameter) notification.getNotifier();
            // A null name skips the set and is passed to the dependants lookup below.
            if (notifier.getName() != null && _PARAMETERS_SET.contains(notifier.getName()))
            {
                // The refresh runs before true is returned, so the calculator already holds the
                // changed unit definition when validation follows.
                _unitConversionSettings.getUnitsCalculator().refresh();
                isValidationNeeded = true;
            }
            else
            {
                // Throws NumberFormatException if the order number is not numeric.
                int orderNumber = Integer.parseInt(getSafetyCard().getInformation().getOrderNumber());
                String firmwareVersion = getSafetyCard().getInformation().getVersion();
                isValidationNeeded = DataDefinitionFunctionController.getInstance().parameterHasDependants(orderNumber, firmwareVersion, notifier.getName());
            }
        }
        // adding/removing of the function
        else if (notification.getNotifier() instanceof FunctionContainer)
        {
            isValidationNeeded = true;
        }
        else if (notification.getNotifier() instanceof Function)
        {
            isValidationNeeded = true;
        }
        // information of the function was modified
        else if (notification.getNotifier() instanceof SafetyFunctionInformation)
        {
            // only changes of feature 0 are relevant
            if(notification.getFeatureID(SafetyFunctionInformation.class) == 0)
            {
                isValidationNeeded = true;
            }
        }
        // value inside a safety parameter map entry changed
        else if (((EObject) notification.getNotifier()).eContainer() instanceof SafetyParameterMapEntryImpl)
        {
            isValidationNeeded = true;
        }
        // Any notifier matching none of the branches, and information changes of other features,
        // give false.
        return isValidationNeeded;
    }

    @Override
    public EObject getObserveredEObject()
    {
        // The axis settings, not the card, are the observed object.
        return _unitConversionSettings;
    }

    @Override
    protected boolean shouldValidate(Notification notification)
    {
        return isValidationRequired(notification);
    }

    @Override
    public int getRelatedAxisId()
    {
        // Ties the markers to the axis these settings belong to.
        return _unitConversionSettings.getAxisID();
    }

}
