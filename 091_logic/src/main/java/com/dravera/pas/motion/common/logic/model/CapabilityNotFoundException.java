/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package com.dravera.pas.motion.common.logic.model;

public class CapabilityNotFoundException extends Exception
{
	private static final long serialVersionUID = -7788302437677667389L;

	public CapabilityNotFoundException(String message)
	{
		super(message);
	}
}
