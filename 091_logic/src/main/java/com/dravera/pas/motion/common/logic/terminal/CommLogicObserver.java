package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;

/**
 * Implementation of {@link IParser} which is only used for observing the {@link ConnectionState} and to inform the {@link MotionCoreLogic} to update.
 *
 */
public class CommLogicObserver implements IParser {

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.IParser#parseData(java.lang.String)
	 */
	@Override
	public void parseData(final String receivedData) {
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.IParser#setStatus(com.dravera.pas.motion.common.logic.terminal.ConnectionState)
	 */
	@Override
	public void setStatus(final ConnectionState connectionState) {

		//If the connection changes, the logic must be updated.
		MotionCoreLogic.getInstance().updateCoreLogicMap();
	}

}
