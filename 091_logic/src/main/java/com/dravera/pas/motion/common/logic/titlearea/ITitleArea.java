/*
 * Contract for a message area that shows a default text, information, warning or error messages
 * and a secondary message, and reports whether it is disposed.
 */
package com.dravera.pas.motion.common.logic.titlearea;

/**
 * Interface for title area.
 */
public interface ITitleArea {

	public void displayDefaultMessage();

	public void displayInformation(String string);

	public void displayWarning(String string);

	public void displayError(String string);
	
	boolean isDisposed();

	public abstract void setSecondaryMessage(String string);
	
	
}
