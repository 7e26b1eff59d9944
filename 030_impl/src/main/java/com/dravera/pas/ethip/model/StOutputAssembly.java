package com.dravera.pas.ethip.model;

import org.eclipse.emf.common.util.EList;

/**
 * The standard scanner input assembly (the adapter's output): its modules and whether it starts with the status word.
 */
public interface StOutputAssembly extends EthipAssembly {
	/**
	 * Returns the value of the '<em><b>OutputModuleList</b></em>' containment reference list.
	 */
	EList<EthipModule> getOutputModuleList();

	/**
	 * Returns the value of the '<em><b>UseStatusWord</b></em>' attribute.
	 */
	boolean isUseStatusWord();

	/**
	 * Sets the value of the '{@link #isUseStatusWord() <em>UseStatusWord</em>}' attribute.
	 */
	void setUseStatusWord(boolean value);

} // StOutputAssembly
