/*
 * Clears the position, speed and acceleration usage flags of one UnitConversionSettings. Each flag
 * is looked up by parameter name in the settings' parameter map and set to false. modify() returns
 * OK_STATUS in every case. A flag missing from the map, or one that is not a SafeBoolean, fails
 * with an exception rather than a status. LegacyUnitSettingsDiscardModifier runs this for each
 * unit entry.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This command modifier unsets selecting a unit for position, speed and acceleration of a
 * given {@link UnitConversionSettings} instance.
 */
public class ResetUnitsUsageModifier extends AEMFModifier {

    private final UnitConversionSettings _settings;

    /**
     * Creates a new instance which can be modified.
     *
     * @param settings
     *            settings to be reseted
     */
    public ResetUnitsUsageModifier(UnitConversionSettings settings) {
        _settings = settings;
    }

    @Override
    public IStatus modify() throws ExecutionException {
        updateIntegerParameter(SafetyParameterNames.UNITS_USAGE_POSITION.getParamName());
        updateIntegerParameter(SafetyParameterNames.UNITS_USAGE_SPEED.getParamName());
        updateIntegerParameter(SafetyParameterNames.UNITS_USAGE_ACC.getParamName());
        return Status.OK_STATUS;
    }

    /**
     * Casts the entry to SafeBoolean. A null entry raises NullPointerException at setValue, and a
     * wrong type raises ClassCastException.
     */
    private void updateIntegerParameter(String name) {
        SafeBoolean param =
            (SafeBoolean) _settings.getSafetyParametersContainer().getSafetyParameters().get(name);
        param.setValue(false);
    }

    @Override
    public String getDescriptionForUndoableStack() {
        // Returns an empty description.
        return ""; //$NON-NLS-1$
    }

    @Override
    public EObject getModifiableObject() {
        // Undo is scoped to this single settings object.
        return _settings;
    }
}
