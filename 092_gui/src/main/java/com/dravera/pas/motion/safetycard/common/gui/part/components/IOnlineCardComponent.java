package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;

/**
 * Component that reacts to focus changes and to the connection state of the safety card.
 */
public interface IOnlineCardComponent {

	/**
	 * Called when component gets the focus
	 */
	public void onFocusGain();

	/**
	 * Called when component lost the focus
	 */
	public void onFocusLost();
	
	/**
	 * Called when the connection status of the safety card is changed
	 * 
	 * @param connectionState the new connection state
	 */
	public void connectionStateChanged(ConnectionState connectionState);
}
