package com.dravera.pas.motion.safetycard.common.logic.ddf;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

/**
 * Extends the base rule interface, it also allows configuration of range before usage.
 */
public interface IRangeRule extends IRule
{
	/**
	 * The range must be set before checkRule is called.
	 */
	public void setSafetyCardRange(SafetyCardRange range);
}
