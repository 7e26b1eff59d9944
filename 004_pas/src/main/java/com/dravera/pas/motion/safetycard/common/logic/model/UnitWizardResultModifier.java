/*
 * Records the unit wizard's data on the safety card and then writes a position unit through the
 * inherited modifier. The constructor hands the settings, numerator, denominator, a fixed 0 and
 * the name to the parent, and modify stores the wizard data before the parent's modify runs.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier that takes over the result of the unit wizard: the wizard's data is kept in the safety
 * card, and its position unit (numerator, denominator, name, no decimal points) is written into
 * the unit conversion settings.
 */
public class UnitWizardResultModifier extends UpdateUnitsFromStoberModifier {

	private final SafetyCard _safetyCard;
	private final EObject _wizardData;

	public UnitWizardResultModifier(SafetyCard safetyCard, EObject wizardData,
			UnitConversionSettings settings, long numerator, long denominator, String name) {
		super(settings, numerator, denominator, 0, name);
		_safetyCard = safetyCard;
		_wizardData = wizardData;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The wizard data is set first, within the same modify call as the unit update. An
		// ExecutionException from the inherited step reaches the caller after this assignment has
		// already been made.
		_safetyCard.setUnitWizardData(_wizardData);
		return super.modify();
	}
}
