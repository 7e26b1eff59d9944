/*
 * Presents a card's setpoint settings as a component under the fixed localized setpoint name. It
 * holds no state beyond the part controller passed to the base class.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

import org.eclipse.emf.ecore.EObject;

/**
 * This part is responsible for the "Setpoint Settings" information.
 *
 *
 */
public class SafetyCardSetpointSettingsController extends ASafetyComponentController
{

	public SafetyCardSetpointSettingsController(SafetyCardPartController cardController)
	{
		super(cardController);
	}

	// --------------------------------------------------------------------------------
	// ISafetyComponentController Implementation
	// --------------------------------------------------------------------------------

	/**
	 * @see ISafetyComponentController#getName()
	 */
	@Override
	public String getName()
	{
		return Messages.SetpointSettings;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		// Fetched from the card on every call instead of cached, so the returned object matches
		// what the card holds at that moment.
		return _cardController.getSafetyCardModel().getSetpointSettings();
	}
}
