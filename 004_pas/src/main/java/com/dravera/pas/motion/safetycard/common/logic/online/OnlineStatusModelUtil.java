package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;

public class OnlineStatusModelUtil {
	/**
	 * Reset the model for incoming data.
	 *
	 *
	 * @param resetPosValue if true pos value will be reset as well. Otherwise pos value will not be reset.
	 */
	public static void reset(OnlineStatus onlineStatus, boolean resetPosValue) {

		// Clears the model fields directly, without the comparison and IO power-flow updates done
		// by OnlineStatDataModelUpdater.reset.
		onlineStatus.setBusInValue(null);

		onlineStatus.setBusOutValue(null);
		onlineStatus.setDigInValue(null);
		onlineStatus.setDigOutValue(null);
		onlineStatus.setEncValue(null);
		onlineStatus.setStatusValue(null);
		if (resetPosValue) {
			onlineStatus.setPosValue(null);
		}

	}
}
