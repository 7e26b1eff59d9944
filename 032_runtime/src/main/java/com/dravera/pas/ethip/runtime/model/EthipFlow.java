package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * Represents a Data flow in EtherNet/IP
 * 
 * 
 */
public interface EthipFlow extends PObject
{
	/**
	 * gets the data length
	 * 
	 * @return
	 */
	public int getLength();

	/**
	 * sets the data length
	 * 
	 * @param length
	 */
	public void setLength(int length);

	/**
	 * gets the external name
	 * 
	 * @return
	 */
	public String getExternalName();

	/**
	 * sets the external name
	 * 
	 * @param externalName
	 */
	public void setExternalName(String externalName);

	/**
	 * gets the internal name
	 * 
	 * @return
	 */
	public String getInternalName();

	/**
	 * sets the internal name
	 * 
	 * @param internalName
	 */
	public void setInternalName(String internalName);

	/**
	 * Return the FSST associated with this data flow
	 * 
	 * @return
	 */
	public Fsst getFsst();

	/**
	 * Associate data flow with FSST
	 * 
	 * @param fsst
	 */
	public void setFsst(Fsst fsst);

}
