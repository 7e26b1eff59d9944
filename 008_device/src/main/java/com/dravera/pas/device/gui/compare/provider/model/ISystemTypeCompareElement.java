package com.dravera.pas.device.gui.compare.provider.model;

/**
 * Marks compare elements that can report whether they hold a system type.
 */
public interface ISystemTypeCompareElement {

	/**
	 * Declares whether the element holds a system type.
	 * 
	 * @return boolean <code>true</code> The object this method was called on holds a system type, <code>false</code> it does not.
	 */
	boolean getSystemType();
	
}
