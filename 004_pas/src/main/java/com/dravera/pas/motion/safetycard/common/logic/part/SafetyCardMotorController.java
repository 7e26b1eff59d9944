/*
 * Ties one motor of a safety card to the editor. The name is built on each call by the tab name
 * helper from the card and this motor, and the model returned is the motor itself.
 */
package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;

/**
 * Controls the motor of a SafetyCard axis.
 *
 *
 */
public class SafetyCardMotorController extends ASafetyComponentController
{
	private Motor _motor;
	/**
	 * Each controller creates its own helper. Nothing is cached: getName asks the helper again
	 * every time, so the name reflects the card and motor as they are at that call.
	 */
	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

	public SafetyCardMotorController(Motor motor, SafetyCardPartController cardController)
	{
		super(cardController);
		_motor = motor;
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
		String name = _tabNameUtil.getMotorTabName(getSafetyCard(), _motor);
		return name;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public Motor getModel()
	{
		return _motor;
	}
}
