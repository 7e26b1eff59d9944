package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * The Interface EthipDocumentTranslationEntry.
 */
public interface EthipDocumentTranslationEntry extends PObject
{

   // ----- Selections/Queries -------------------------------------

   /**
	 * Gets the external id.
	 * 
	 * @return the external id
	 */
	public String getExternalID();

	/**
	 * Sets the external id.
	 * 
	 * @param newValue
	 *            the new external id
	 */
	public void setExternalID(String newValue);

	/**
	 * Gets the internal id.
	 * 
	 * @return the internal id
	 */
	public String getInternalID();

	/**
	 * Sets the internal id.
	 * 
	 * @param newValue
	 *            the new internal id
	 */
	public void setInternalID(String newValue);

	/**
	 * Gets the chid.
	 * 
	 * @return the chid
	 */
	public int getChid();

	/**
	 * Sets the chid.
	 * 
	 * @param newValue
	 *            the new chid
	 */
	public void setChid(int newValue);

	/**
	 * Gets the num channels.
	 * 
	 * @return the num channels
	 */
	public int getNumChannels();

	/**
	 * Sets the num channels.
	 * 
	 * @param newValue
	 *            the new num channels
	 */
	public void setNumChannels(int newValue);

}
