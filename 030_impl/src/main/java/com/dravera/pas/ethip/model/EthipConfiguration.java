package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;

import com.dravera.pas.platform.model.ChildSideOfReference;
import org.eclipse.emf.common.util.EList;

/**
 * The EtherNet/IP adapter configuration of a device: its cycle time, its standard scanner output (input) and input (output) assemblies, and whether the device gives the product name.
 */
public interface EthipConfiguration extends ChildSideOfReference {
	/**
	 * Returns the value of the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
	 */
	boolean isAutoCalcCycleTimeEnabled();

	/**
	 * Sets the value of the '{@link #isAutoCalcCycleTimeEnabled() <em>AutoCalcCycleTimeEnabled</em>}' attribute.
	 */
	void setAutoCalcCycleTimeEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>ConfigCycleTime</b></em>' attribute.
	 */
	int getConfigCycleTime();

	/**
	 * Sets the value of the '{@link #getConfigCycleTime() <em>ConfigCycleTime</em>}' attribute.
	 */
	void setConfigCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>StInputAssemblyList</b></em>' containment reference list.
	 */
	EList<StInputAssembly> getStInputAssemblyList();

	/**
	 * Returns the value of the '<em><b>StOutputAssemblyList</b></em>' containment reference list.
	 */
	EList<StOutputAssembly> getStOutputAssemblyList();

	/**
	 * Returns the value of the '<em><b>ProductDefault</b></em>' attribute.
	 */
	boolean isProductDefault();

	/**
	 * Sets the value of the '{@link #isProductDefault() <em>ProductDefault</em>}' attribute.
	 */
	void setProductDefault(boolean value);

	/**
	 * Returns the cycle time as the editor shows it: "Auto" while the cycle time is calculated,
	 * else the configured cycle time in ms.
	 */
	String getCycletime();

	/**
	 * Returns the product code the adapter reports: the order number of the configuration's
	 * device, 0 if it has none.
	 */
	int getProductCode();

	/**
	 * Returns the product name the adapter reports: the name of the configuration's device when
	 * the product default is used, else its order number; empty without a device.
	 */
	String getProductName();

	/**
	 * Returns which of the two kinds of assembly the configuration has.
	 */
	EthipConfiguredState getConfiguredState();

} // EthipConfiguration
