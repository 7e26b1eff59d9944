// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * The head module of a device (slot 0).
 */
public interface HeadModule extends PowerModule {

	/**
	 * HeadModule extends PowerModule, so a head module carries all PowerModule members besides
	 * these.
	 */
	int getFsOverSamplingDivisor();

	void setFsOverSamplingDivisor(int value);

	int getStOverSamplingDivisor();

	void setStOverSamplingDivisor(int value);

	/**
	 * The dimension is a separate Dimension object with its own width, height and depth features,
	 * made by the factory's createDimension.
	 */
	Dimension getDimension();

	void setDimension(Dimension value);
}
