/*
 * A mission event listener that also reports whether its mission has finished.
 */
package com.dravera.pas.motion.common.logic.terminal;

public interface IMissionFinishListener extends PMCMissionEventListener {

	public boolean isMissionFinished();
}
