/*
 * Gives a component the receiver for its progress messages and lets others read it back.
 */
package com.dravera.pas.motion.common.logic.progress;

public interface IProgressMessageProvider {
	public void setProgressMessageReceiver(IProgressMessageReceiver progressMessageReceiver);
	
	public IProgressMessageReceiver getProgressMessageReceiver();
}
