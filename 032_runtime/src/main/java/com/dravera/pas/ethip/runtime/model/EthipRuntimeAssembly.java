package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The Interface EthipRuntimeAssembly.
 */
public interface EthipRuntimeAssembly extends EObject {

	/**
	 * Gets the instance number.
	 * 
	 * @return the instance number
	 */
	public int getInstanceNumber();

	/**
	 * Sets the instance number.
	 * 
	 * @param newValue
	 *            the new instance number
	 */
	public void setInstanceNumber(int newValue);

	/**
	 * Gets the endianess.
	 * 
	 * @return the endianess
	 */
	public String getEndianess();

	/**
	 * Sets the endianess.
	 * 
	 * @param newValue
	 *            the new endianess
	 */
	public void setEndianess(String newValue);

	/**
	 * Gets the module list.
	 * 
	 * @return the module list
	 */
	public EList<EthipRuntimeModule> getModuleList();

}
