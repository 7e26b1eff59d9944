/*
 * Declares the callback that receives an argument array for handling.
 */
package com.dravera.pas.motion.common.gui.extensions;

public interface IMotionSupportedArgsHandler {
	
	public void handleArgs(String[] args);
}
