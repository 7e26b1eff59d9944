/*
 * Callback that receives the on/off state of four inputs, the enable signal and two outputs, each
 * through its own method.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

public interface IStatioReciever {

	public void recieveIN1State(boolean state);

	public void recieveIN2State(boolean state);

	public void recieveIN3State(boolean state);
	
	public void recieveIN4State(boolean state);

	public void recieveEnableState(boolean state);

	public void recieveOut1State(boolean state);

	public void recieveOut2State(boolean state);
}
