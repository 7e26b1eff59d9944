package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.model.PObject;

/**
 * An assembly of the EtherNet/IP adapter: its instance number, the byte order of its data and the bytes its modules leave free.
 */
public interface EthipAssembly extends PObject {
	/**
	 * Returns the value of the '<em><b>InstanceNbr</b></em>' attribute.
	 */
	int getInstanceNbr();

	/**
	 * Sets the value of the '{@link #getInstanceNbr() <em>InstanceNbr</em>}' attribute.
	 */
	void setInstanceNbr(int value);

	/**
	 * Returns the value of the '<em><b>Endianess</b></em>' attribute.
	 */
	String getEndianess();

	/**
	 * Sets the value of the '{@link #getEndianess() <em>Endianess</em>}' attribute.
	 */
	void setEndianess(String value);

	/**
	 * Returns the value of the '<em><b>BytesRemaining</b></em>' attribute.
	 */
	int getBytesRemaining();

	/**
	 * Sets the value of the '{@link #getBytesRemaining() <em>BytesRemaining</em>}' attribute.
	 */
	void setBytesRemaining(int value);

} // EthipAssembly
