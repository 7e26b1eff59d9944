package com.dravera.pas.device.logic;

/**
 * This exception needs to be thrown to indicate that an extension point is required that is not 
 * implemented.
 * 
 */
public class UnimplementedExtensionException extends RuntimeException {
	
  /**
   * Fixed serial version for serialization compatibility.
   */
  private static final long serialVersionUID = 1L;

  /**
	 * <p>Create a new <code>UnimplementedExtensionException</code> instance with specific
	 * message.</p>
	 * 
	 * @param message The message.
	 */
	public UnimplementedExtensionException(String message) {
		// Unchecked, so callers need not declare it.
		super(message);
	}
}
