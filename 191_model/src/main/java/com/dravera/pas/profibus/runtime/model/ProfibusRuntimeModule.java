package com.dravera.pas.profibus.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One module mapping entry, holding a master module name, a slave module name and three int
 * octets. Being an int, each octet attribute can store values outside 0 to 255.
 */
public interface ProfibusRuntimeModule extends EObject {

	/**
	 * Returns the value of the '<em><b>Master Module Name</b></em>' attribute.
	 * 
	 */
	String getMasterModuleName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getMasterModuleName <em>Master Module Name</em>}' attribute.
	 * 
	 */
	void setMasterModuleName(String value);

	/**
	 * Returns the value of the '<em><b>Octet1</b></em>' attribute.
	 * 
	 */
	int getOctet1();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet1 <em>Octet1</em>}' attribute.
	 * 
	 */
	void setOctet1(int value);

	/**
	 * Returns the value of the '<em><b>Octet2</b></em>' attribute.
	 * 
	 */
	int getOctet2();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet2 <em>Octet2</em>}' attribute.
	 * 
	 */
	void setOctet2(int value);

	/**
	 * Returns the value of the '<em><b>Octet3</b></em>' attribute.
	 * 
	 */
	int getOctet3();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet3 <em>Octet3</em>}' attribute.
	 * 
	 */
	void setOctet3(int value);

	/**
	 * Returns the value of the '<em><b>Slave Module Name</b></em>' attribute.
	 * 
	 */
	String getSlaveModuleName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getSlaveModuleName <em>Slave Module Name</em>}' attribute.
	 * 
	 */
	void setSlaveModuleName(String value);

}
