package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;

import org.eclipse.core.commands.ExecutionException;

/**
 * Indicate that the implementing class wraps a safety parameter.
 *
 */
public interface ISafeParameterBasedControl {
	
	/**
	 * Implementing classes must indicate how the values for this control are updated.
	 * @throws ExecutionException 
	 * @throws InvalidSafeParameterException 
	 */
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException;

}
