package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

import org.eclipse.emf.ecore.EObject;

/**
 * Denotes the errors of a SafetyCard.
 *
 *
 */
public class SafetyCardErrorStackController extends ASafetyComponentController
{

	/**
	 * Has no model of its own; every read goes through the card controller, so it always reflects
	 * the card currently held there.
	 */
	public SafetyCardErrorStackController(SafetyCardPartController cardController)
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
		// The name is fixed, independent of the card's content.
		return Messages.Error_Stack;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		// The whole safety card serves as the model.
		return _cardController.getSafetyCardModel();
	}
}
