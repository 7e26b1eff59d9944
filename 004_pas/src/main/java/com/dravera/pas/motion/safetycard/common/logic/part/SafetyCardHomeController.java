/*
 * Supplies the home entry for a safety card's components. Its display name is the fixed localized
 * Home message. Its model is the card information object passed in at construction, rather than
 * the whole card that the part controller holds.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.emf.ecore.EObject;

/**
 * Serves as a parent of all information of the safety card.
 *
 *
 */
public class SafetyCardHomeController extends ASafetyComponentController
{

	private final SafetyCardInformation _safetyCardInformation;

	public SafetyCardHomeController(SafetyCardInformation safetyCardInfo, SafetyCardPartController cardController)
	{
		super(cardController);
		// Stored as given and never replaced, since the field is final; whatever was passed in,
		// including null, is what getModel returns.
		_safetyCardInformation = safetyCardInfo;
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
		return Messages.Home;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		return _safetyCardInformation;
	}
}
