package com.dravera.pas.ethip.model;

import org.eclipse.emf.common.util.EList;

/**
 * An I/O point of a module, mapped as an interface model variable; the elements of an array point are its I/O points.
 */
public interface EthipIOPoint extends EthipIMVariable {
	/**
	 * Returns the value of the '<em><b>IoPoints</b></em>' containment reference list.
	 */
	EList<EthipIOPoint> getIoPoints();

} // EthipIOPoint
