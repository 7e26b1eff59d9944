package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.swt.graphics.Color;

public class PowerFlowLineColorUtil {

	public static Color determineColor(boolean online, int powerFlow) {
		// Offline, power flow is not checked and lines are always black.
		if (online) {
			// grey in case of unknown, black in case of no-flow and green
			// in case of flow
			if (powerFlow < 0) {
				return ITheme.GREY;
			} else if (powerFlow == 0) {
				return ITheme.BLACK;
			} else {
				return ITheme.GREEN;
			}
		} else {
			return ITheme.BLACK;
		}
	}
}
