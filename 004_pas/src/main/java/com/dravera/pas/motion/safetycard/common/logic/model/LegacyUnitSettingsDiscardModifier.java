/*
 * Discards legacy unit settings on each UnitConversionSettings entry in the safety card's unit
 * container. First a nested ResetUnitsUsageModifier clears the position, speed and acceleration
 * usage flags. Then the time-factor string parameters get their database defaults. If the
 * calculated scaling is below 1.0, the position numerator, denominator, name and optional decimal
 * parameter get their defaults too. One UnitConversionDDFController, built around the same card,
 * supplies every default. A non-OK status from the nested reset stops the loop, and entries
 * handled before it stay modified.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.io.UnitConversionDDFController;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.ScalingCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This command modifier resets legacy parameters for the units settings to
 * their database defaults.
 */
public class LegacyUnitSettingsDiscardModifier extends AEMFModifier {

    private final SafetyCard _safetyCard;
    private final UnitConversionDDFController _unitConversionDDF;

    public LegacyUnitSettingsDiscardModifier(SafetyCard safetyCard) {
        _safetyCard = safetyCard;
        // The controller is built once per modifier and reused for every default lookup in
        // modify().
        _unitConversionDDF = new UnitConversionDDFController(_safetyCard);
    }

    @Override
    public IStatus modify() throws ExecutionException {
        UnitContainer unitContainer = _safetyCard.getUnitContainer();
        for (UnitConversionSettings unitSettings : unitContainer.getUnits()) {

            // reset usage
            ResetUnitsUsageModifier reseter = new ResetUnitsUsageModifier(unitSettings);
            // The nested modifier runs directly inside this modify(), so its flag changes belong
            // to the same execution.
            IStatus resetterResult = reseter.modify();
            // In the shown code ResetUnitsUsageModifier returns only OK_STATUS, so this early
            // return is reached only if that changes.
            if (!Status.OK_STATUS.equals(resetterResult)) {
                return resetterResult;
            }

            // discard time factors
            setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_TIME_NUMERATOR);
            setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_TIME_DENOMINATOR);
            setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_TIME_NAME);

            // discard custom unit
            ScalingCalculator sc = new ScalingCalculator();
            // Scaling is computed only after the time parameters have been reset to their
            // defaults.
            double scaling = sc.calculateScaling(unitSettings);
            // Only a value strictly below 1.0 resets the position unit. For example, 0.5 resets
            // it, while 1.0 or 2.0 keep the custom position settings.
            if (scaling < 1.0d) {
                setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_POSITION_NUMERATOR);
                setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_POSITION_DENOMINATOR);
                setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_POSITION_NAME);
                SafeParameter decParam = unitSettings.getSafetyParametersContainer().getSafetyParameters()
                        .get(SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
                // The decimal parameter is optional, so it is reset only when the map contains it.
                // The other parameters are assumed present.
                if (decParam != null) {
                    setDefaultStringParamValue(unitSettings, SafetyParameterNames.UNITS_POSITION_DEC);
                }
            }
        }

        return Status.OK_STATUS;
    }

    /**
     * The default is looked up by parameter name and the parameter is cast to SafeString. A
     * missing entry makes setValue throw NullPointerException, and a non-string entry throws
     * ClassCastException.
     */
    private void setDefaultStringParamValue(UnitConversionSettings unitSettings,
            SafetyParameterNames safetyParameterName) {
        String defaultValue = _unitConversionDDF.getStringDatabaseDefault(safetyParameterName.getParamName());
        SafeString param = (SafeString) unitSettings.getSafetyParametersContainer().getSafetyParameters()
                .get(safetyParameterName.getParamName());
        param.setValue(defaultValue);
    }

    @Override
    public String getDescriptionForUndoableStack() {
        return "Discard unit time settings and custom unit usage";
    }

    @Override
    public EObject getModifiableObject() {
        // Undo is scoped to the whole unit container, because every entry in it may change.
        return _safetyCard.getUnitContainer();
    }
}
