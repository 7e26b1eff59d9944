/*
 * Exposes the card's information object as the editable model, so the inherited feature get and
 * set calls resolve against it and record edits in the card controller's undo context.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.emf.ecore.EObject;

public class BannerComponentController extends ASafetyComponentController {

	private final SafetyCard _safetyCard;

	public BannerComponentController(final SafetyCardPartController cardController) {
		super(cardController);
		// The card is captured once here, so a model later replaced in the controller is not
		// picked up.
		_safetyCard = cardController.getSafetyCardModel();
	}

	@Override
	public String getName() {
		return "Password"; //$NON-NLS-1$
	}

	@Override
	public EObject getModel() {
		return _safetyCard.getInformation();
	}
}
