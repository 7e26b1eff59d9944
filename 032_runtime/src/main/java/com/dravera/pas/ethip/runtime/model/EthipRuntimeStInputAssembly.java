package com.dravera.pas.ethip.runtime.model;

/**
 * The Interface EthipRuntimeStInputAssembly.
 */
public interface EthipRuntimeStInputAssembly extends EthipRuntimeAssembly {

	/**
	 * Gets the production.
	 * 
	 * @return the production
	 */
	public EthipProduction getProduction();

	/**
	 * Sets the production.
	 * 
	 * @param newValue
	 *            the new production
	 */
	public void setProduction(EthipProduction newValue);

	/**
	 * Checks if is run idle header.
	 * 
	 * @return true, if is run idle header
	 */
	public boolean isRunIdleHeader();

	/**
	 * Sets the run idle header.
	 * 
	 * @param newValue
	 *            the new run idle header
	 */
	public void setRunIdleHeader(boolean newValue);

}
