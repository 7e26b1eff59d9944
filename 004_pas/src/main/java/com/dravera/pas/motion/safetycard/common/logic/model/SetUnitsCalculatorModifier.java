package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifies a {@link UnitConversionSettings} object by setting a {@link UnitsConversionCalculator} instance to it.
 *
 */
public class SetUnitsCalculatorModifier extends AEMFModifier {

	private UnitConversionSettings _settings;

	/**
	 * Constructs a new {@code SetUnitsCalculatorModifier}.
	 *
	 * @param settings
	 *        - the {@link UnitConversionSettings} to be modified
	 */
	public SetUnitsCalculatorModifier(UnitConversionSettings settings) {
		_settings = settings;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#modify()
	 */
	@Override
	public IStatus modify() throws ExecutionException {
		// The calculator is built from the same settings it is stored into, so it reads the
		// settings' current state when it is created.
		_settings.setUnitsCalculator(new UnitsConversionCalculator(_settings));
		return Status.OK_STATUS;
	}

	/**
	 * The text shown for this step on the undo stack.
	 */
	public String getDescriptionForUndoableStack() {
		return "Set Units Calculator on UnitConversionSettings";
	}

	/**
	 * The settings object is what the modifier changes, so it is returned as the modified object.
	 */
	public EObject getModifiableObject() {
		return _settings;
	}

}
