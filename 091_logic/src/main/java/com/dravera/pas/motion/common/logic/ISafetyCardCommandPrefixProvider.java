package com.dravera.pas.motion.common.logic;

/**
 * This interface provides a command prefix to be used for a SafetyCard.
 */
public interface ISafetyCardCommandPrefixProvider
{
	/**
	 * @return The prefix that has to be used for safety Card Commands.
	 */
	String getSafetyCardCommandPrefix();
}
