/*
 * Builds a new UnitsConversionCalculator for every UnitConversionSettings in a safety card's unit
 * container and stores it on that settings object. Any calculator set before is replaced. Each
 * calculator is constructed from the settings it is attached to. When the container holds no units
 * nothing changes; modify always returns OK, and the card is reported as the modifiable object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier that initializes the UnitConversionCalculator for each
 * UnitConversionSettings entry.
 */
public class InitAllUnitCalculatorsModifier extends AEMFModifier {

	private SafetyCard _safetyCard;

	public InitAllUnitCalculatorsModifier(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		for (UnitConversionSettings unitConversionSettings : _safetyCard.getUnitContainer().getUnits()) {
			unitConversionSettings.setUnitsCalculator(new UnitsConversionCalculator(unitConversionSettings));
		}
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Init UnitConversionCalculator for each existing UnitConversionSettings entry (per axis)S";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
