/*
 * Connection-state callbacks; AMotionTab implements this interface but leaves each handler
 * abstract.
 */
package com.dravera.pas.motion.common.gui.tabs;

public interface IConnectionObserver
{
	public void handleConnectionOpen();
	
	public void handleConnectionClosed();
	
	public void handleConnectionConnecting();
}
