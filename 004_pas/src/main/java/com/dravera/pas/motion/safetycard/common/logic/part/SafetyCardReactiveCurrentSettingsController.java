/*
 * Exposes one reactive current settings object as an editor component. getName asks the tab name
 * helper for a name built from the card and these settings. getModel returns the settings object.
 * The card comes straight from the part controller's model, so naming uses the card that
 * controller holds.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.emf.ecore.EObject;

/**
 * This part is responsible for the "Reactive Current Settings" information.
 *
 *
 */
public class SafetyCardReactiveCurrentSettingsController extends ASafetyComponentController
{
	private ReactiveCurrentSettings _reactiveCurrentSettings;
	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

	public SafetyCardReactiveCurrentSettingsController(SafetyCardPartController cardController,
			ReactiveCurrentSettings reactiveCurrentSettings)
	{
		super(cardController);
		// Kept as passed and used for both the name lookup and the model, so both refer to the
		// same settings object.
		_reactiveCurrentSettings = reactiveCurrentSettings;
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
		String name = _tabNameUtil.getReactiveCurrentTabName(getSafetyCard(), _reactiveCurrentSettings);
		return name;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		return _reactiveCurrentSettings;
	}

	/**
	 * @see com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController#getSafetyCard()
	 */
	@Override
	public SafetyCard getSafetyCard()
	{
		// Overrides the base lookup so that the card used for naming is the part controller's
		// current card model, read on every call.
		return _cardController.getSafetyCardModel();
	}
}
