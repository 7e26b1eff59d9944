/*
 * Points the inherited parameter access at one FeedbackSettings object: the base class resolves
 * EMF feature IDs against it, and changed values are applied through modifiers in the card
 * controller's undo context.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;

import org.eclipse.emf.ecore.EObject;

/**
 * This class provides the necessary the controller for the FeedbackSettings
 * 
 *
 */
public class DriveIntegratedSafetyCardEncoderPartController extends ASafetyComponentController {

	private final FeedbackSettings _feedbackSettings;
	
	public DriveIntegratedSafetyCardEncoderPartController(FeedbackSettings feedbackSettings, SafetyCardPartController cardController) {
		super(cardController);
		// Held as given; getModel returns this object, not anything taken from the card model.
		_feedbackSettings = feedbackSettings;
	}

	@Override
	public EObject getModel() {
		return  _feedbackSettings;
	}

	@Override
	public String getName() {
		return Messages.External_Encoder_TabItem;
	}
}
