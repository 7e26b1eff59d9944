package com.dravera.pas.ethip.model;

import org.eclipse.emf.common.util.EList;

/**
 * The standard scanner output assembly (the adapter's input): its modules, whether it carries the run/idle header, and the valid bit of its data.
 */
public interface StInputAssembly extends EthipAssembly {
	/**
	 * Returns the value of the '<em><b>InputModuleList</b></em>' containment reference list.
	 */
	EList<EthipModule> getInputModuleList();

	/**
	 * Returns the value of the '<em><b>RunIdleHeader</b></em>' attribute.
	 */
	boolean isRunIdleHeader();

	/**
	 * Sets the value of the '{@link #isRunIdleHeader() <em>RunIdleHeader</em>}' attribute.
	 */
	void setRunIdleHeader(boolean value);

	/**
	 * Returns the value of the '<em><b>Validbit</b></em>' containment reference.
	 */
	EthipIMVariableExtension getValidbit();

	/**
	 * Sets the value of the '{@link #getValidbit() <em>Validbit</em>}' containment reference.
	 */
	void setValidbit(EthipIMVariableExtension value);

} // StInputAssembly
