package com.dravera.pas.ethip.runtime.model;

/**
 * The Interface EthipRuntimeStOutputAssembly.
 */
public interface EthipRuntimeStOutputAssembly extends EthipRuntimeAssembly {

	/**
	 * Gets the consumption.
	 * 
	 * @return the consumption
	 */
	public EthipConsumption getConsumption();

	/**
	 * Sets the consumption.
	 * 
	 * @param newValue
	 *            the new consumption
	 */
	public void setConsumption(EthipConsumption newValue);

	/**
	 * Checks if is use status word.
	 * 
	 * @return true, if is use status word
	 */
	public boolean isUseStatusWord();

	/**
	 * Sets the use status word.
	 * 
	 * @param newValue
	 *            the new use status word
	 */
	public void setUseStatusWord(boolean newValue);
}
