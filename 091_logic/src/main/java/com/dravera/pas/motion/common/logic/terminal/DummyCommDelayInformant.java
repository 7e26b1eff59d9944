/*
 * Reports a zero delay; APMCMission never hands this class to communication tasks.
 */
package com.dravera.pas.motion.common.logic.terminal;

public class DummyCommDelayInformant implements ICommDelayInformant {

	@Override
	public int getCommDelayMilliseconds() {
		return 0;
	}

}
