package com.dravera.pas.motion.common.logic.terminal;

/**
 * Implementors of this interface give access to installation specific communication delays.
 *
 */
public interface ICommDelayInformant {

	/**
	 * A delay in milliseconds; the dummy implementation returns zero.
	 */
	public int getCommDelayMilliseconds();
}
