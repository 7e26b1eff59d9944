package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * Represents a production for EtherNet/IP. In addition to the properties of
 * the production, it adds the data length and the list of element IDs.
 * 
 * 
 */
public interface EthipProduction extends Production
{
	/**
	 * Length of the production's data; its unit is not set by this interface.
	 */
	public int getDataLength();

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
