/*
 * Presents a card's reset settings as a component under the fixed localized Reset name. It keeps
 * no state of its own beyond the part controller handed to the base class.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

import org.eclipse.emf.ecore.EObject;

/**
 * This part is responsible for the "Reset" information.
 *
 */
public class SafetyCardResetController extends ASafetyComponentController
{

	public SafetyCardResetController(SafetyCardPartController cardController)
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
		return Messages.Reset;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		// Read from the card on each call rather than stored at construction, so it follows the
		// card model's current reset settings.
		return _cardController.getSafetyCardModel().getResetSettings();
	}
}
