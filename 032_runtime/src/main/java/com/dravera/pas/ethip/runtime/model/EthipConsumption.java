package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * Represents a consumption for Ethernet/IP. In addition to the properties of
 * the consumption, it adds the data length and the list of element IDs.
 * 
 * 
 */
public interface EthipConsumption extends Consumption
{
	/**
	 * gets the data length
	 * 
	 * @return
	 */
	public int getDataLength();

	/**
	 * sets the data length
	 * 
	 * @param length
	 */
	public void setDataLength(int length);
	
	/**
	 * @return Lis of the element IDs, with data begins placed within
	 */
	public String getListOfElementsId();
	
	/**
	 * sets the list of element IDs
	 * @param listOfElementsId
	 */
	public void setListOfElementsId(String listOfElementsId);
}
