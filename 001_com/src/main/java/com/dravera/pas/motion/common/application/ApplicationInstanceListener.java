/*
 * Callback that receives the argument array when a new instance is reported.
 */
package com.dravera.pas.motion.common.application;

public interface ApplicationInstanceListener {

	public void newInstanceCreated(String[] args);
	
}
