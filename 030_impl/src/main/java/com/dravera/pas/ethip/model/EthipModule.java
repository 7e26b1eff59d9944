package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * A virtual module of an assembly: the module type it was made from, its I/O point (an array point holds its elements) and its SLID.
 */
public interface EthipModule extends PObject {
	/**
	 * Returns the value of the '<em><b>ModuleName</b></em>' attribute.
	 */
	String getModuleName();

	/**
	 * Sets the value of the '{@link #getModuleName() <em>ModuleName</em>}' attribute.
	 */
	void setModuleName(String value);

	/**
	 * Returns the value of the '<em><b>IoPoints</b></em>' containment reference list.
	 */
	EList<EthipIOPoint> getIoPoints();

	/**
	 * Returns the value of the '<em><b>Slid</b></em>' attribute.
	 */
	String getSlid();

	/**
	 * Sets the value of the '{@link #getSlid() <em>Slid</em>}' attribute.
	 */
	void setSlid(String value);

	/**
	 * Returns the number of bytes the module takes in its assembly, by its module type.
	 */
	int calculateByteSize();

	/**
	 * Returns the interface data type of the module's elements by its module type, e.g. "BOOL".
	 */
	String getDataType();

	/**
	 * Returns the module's data as the report lists it: the bytes it takes in its assembly.
	 */
	int getData();

} // EthipModule
