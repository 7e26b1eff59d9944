package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * A Device that adds an int axis count and the InputBlocks and OutputBlocks containers.
 */
public interface Device_Sx6 extends Device {
	int getAxiscnt();

	void setAxiscnt(int value);

	InputBlocks getInputblocks();

	void setInputblocks(InputBlocks value);

	OutputBlocks getOutputblocks();

	void setOutputblocks(OutputBlocks value);
}
