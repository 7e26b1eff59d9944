package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * A Device that adds an int axis count.
 */
public interface Device_MAxis extends Device {
	int getAxiscnt();

	void setAxiscnt(int value);
}
