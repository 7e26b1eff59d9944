/*
 * Checked exception saying that a stored annotation place could not be read, parsed or written;
 * the cause is kept.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

/**
 * The place of a block's annotation could not be read or written.
 */
public class AnnotationPropException extends Exception
{
	private static final long serialVersionUID = 1L;

	public AnnotationPropException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
